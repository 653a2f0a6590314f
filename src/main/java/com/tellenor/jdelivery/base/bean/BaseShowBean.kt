/*
 * Data class pairing a fixed integer index with mutable tip text that defaults to an empty string.
 */
package com.tellenor.jdelivery.base.bean

 data class BaseShowBean(val index: Int, var tip: String = "")
