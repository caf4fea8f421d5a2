/*
 * Extension helpers for BigDecimal division, multiplication, scale-insensitive equality and sign
 * checks. Divisions round HALF_UP to a given scale, which defaults to 2.
 */
package app.numeric

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.min

fun BigDecimal.divideByInt(divisor: Int, scale: Int = 2): BigDecimal {
    return this.divide(divisor.toBigDecimal(), scale, RoundingMode.HALF_UP)
}

fun BigDecimal.divideByFloat(divisor: Float, scale: Int = 2): BigDecimal {
    return this.divide(BigDecimal(divisor.toString()), scale, RoundingMode.HALF_UP)
}

fun BigDecimal.equalsIgnoreScale(other: BigDecimal, scale: Int? = null): Boolean {
    // Without an explicit scale, both sides are rounded to the smaller scale. So 1.25 and 1.2
    // compare at scale 1 as 1.3 against 1.2 and are not equal, while 1.20 and 1.2 are equal.
    val sc = scale ?: min(this.scale(), other.scale())
    return this.setScale(sc, RoundingMode.HALF_UP) == other.setScale(sc, RoundingMode.HALF_UP)
}

fun BigDecimal.notEqualsIgnoreScale(other: BigDecimal, scale: Int? = null): Boolean {
    return !this.equalsIgnoreScale(other, scale)
}

fun BigDecimal.isZero(): Boolean {
    // BigDecimal equality also compares scale, so zero is built at this value's scale. This lets
    // 0.00 match, where a plain 0 would not.
    val zero = "0".toBigDecimal().setScale(this.scale(), RoundingMode.HALF_UP)
    return zero == this
}

fun BigDecimal.isNegative(): Boolean {
    val zero = "0".toBigDecimal().setScale(this.scale(), RoundingMode.HALF_UP)
    return this < zero
}

fun BigDecimal.isPositive(): Boolean {
    val zero = "0".toBigDecimal().setScale(this.scale(), RoundingMode.HALF_UP)
    return this > zero
}

fun Double.isZeroDouble(): Boolean {
    return this == 0.toDouble()
}

fun BigDecimal.multiplyByInt(divisor: Int): BigDecimal {
    return this.multiply(divisor.toBigDecimal())
}
