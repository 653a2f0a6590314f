/*
 * Holds one page of items: a nullable list with page number, page size and a more value.
 */
package com.tellenor.jdelivery.base.bean

 data class Page<T>(
   val list: List<T>?,
   val page_no: Int,
   val page_size: Int,
    val more: Int
)
