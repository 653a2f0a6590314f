/*
 * Unchecked exception thrown when an Intent extra has an unsupported type.
 */
package com.tellenor.jdelivery.util.ext

open class IntentException(message: String = "") : RuntimeException(message)
