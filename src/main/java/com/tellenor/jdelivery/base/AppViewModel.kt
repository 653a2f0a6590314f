/*
 * Application-scoped ViewModel, obtained through BaseApp's store and shared by fragments.
 */
package com.tellenor.jdelivery.base

class AppViewModel : BaseViewModel()
