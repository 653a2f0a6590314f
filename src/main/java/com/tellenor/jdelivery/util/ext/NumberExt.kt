/*
 * Formats a Double without trailing zeros: 2.50 gives "2.5", 100.0 gives "100".
 */
package com.tellenor.jdelivery.util.ext

import java.math.BigDecimal

/** 去除double多余的0和.**/
fun Double.stripTrailingZeros(): String {
    return BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()
}
