/*
 * Holds a page url and its title, both non-null strings.
 */
package com.tellenor.jdelivery.data.bean

data class WebInfo(
    val url: String,
    val title: String,
)
