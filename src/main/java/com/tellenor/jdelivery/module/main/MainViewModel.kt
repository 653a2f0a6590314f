package com.tellenor.jdelivery.module.main

import com.tellenor.jdelivery.base.BaseViewModel

/**
 * Adds nothing to BaseViewModel and only supplies MainActivity's view model type.
 */
class MainViewModel : BaseViewModel()
