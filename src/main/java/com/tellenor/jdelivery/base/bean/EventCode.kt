/*
 * Lists the seven constants that can serve as an EventMessage's code.
 */
package com.tellenor.jdelivery.base.bean

enum class EventCode {
  ADD_AD,
  CART_NUMBER,
  WX_PAY,
  WX_AUTH,
  HOME_TAB,
  NAV_COLOR,
  MAIN_EXCHANGE
}
