/*
 * Renders a Double with exactly two decimals, e.g. 3.14159 to 3.14.
 */
package com.gardaza.manager.support.extention

import java.text.DecimalFormat

fun Double.format(): String {
    return DecimalFormat("0.00").format(this)
}
