/*
 * Has the same shape as Page, but its list field is named lists and it adds a count field.
 */
package com.tellenor.jdelivery.base.bean

 data class PageBean<T>(
   val lists: List<T>?,
   val page_no: Int,
   val page_size: Int,
   val count: Int,
    val more: Int
)
