/*
 * Declares a view model with no members of its own, so it has only what BaseViewModel provides.
 */
package com.tellenor.jdelivery.module

import com.tellenor.jdelivery.base.BaseViewModel

class EmptyViewModel: BaseViewModel()
