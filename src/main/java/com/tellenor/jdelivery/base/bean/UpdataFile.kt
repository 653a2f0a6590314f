/*
 * Data class pairing a mutable file name with a mutable file path.
 */
package com.tellenor.jdelivery.base.bean

data class UpdataFile(var fileName: String, var filePath: String)
