/*
 * Declares a view model with no members beyond those of BaseViewModel.
 */
package com.tellenor.jdelivery.module.login.model

import com.tellenor.jdelivery.base.BaseViewModel

class LogoutViewModel : BaseViewModel()
