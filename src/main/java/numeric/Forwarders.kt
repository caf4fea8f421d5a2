/*
 * Extension functions that forward, under the same names, to app.numeric, so code in package
 * numeric can call them without that import. Each target is imported under an alias ending in Of,
 * which keeps the forwarded function apart from the declaration that forwards to it. Default
 * arguments are restated here, because Kotlin does not carry them over through a forwarding call.
 */
package numeric

import app.numeric.divideBy100 as divideBy100Of
import app.numeric.divideByFloat as divideByFloatOf
import app.numeric.ensurePlusPrefix as ensurePlusPrefixOf
import app.numeric.ifNotEmpty as ifNotEmptyOf
import app.numeric.intMillisToSeconds as intMillisToSecondsOf
import app.numeric.isNegative as isNegativeOf
import app.numeric.isPositive as isPositiveOf
import app.numeric.isTrue as isTrueOf
import app.numeric.isZero as isZeroOf
import app.numeric.millisToSecondsLong as millisToSecondsLongOf
import app.numeric.multiplyBy100 as multiplyBy100Of
import app.numeric.roundToDigits as roundToDigitsOf
import app.numeric.roundToOneDecimal as roundToOneDecimalOf
import app.numeric.secondsToMillis as secondsToMillisOf
import app.numeric.secondsToMillisInt as secondsToMillisIntOf
import app.numeric.toMinutesRounded as toMinutesRoundedOf
import java.math.BigDecimal
import java.math.RoundingMode

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun BigDecimal.divideBy100(): BigDecimal = divideBy100Of()

/**
 * scale defaults to 2 and is passed through with the divisor.
 */
fun BigDecimal.divideByFloat(divisor: Float, scale: Int = 2): BigDecimal = divideByFloatOf(divisor, scale)

fun String.ensurePlusPrefix(): String = ensurePlusPrefixOf()

fun String?.ifNotEmpty(block: (String) -> Unit): Unit? = ifNotEmptyOf(block)

fun Int.intMillisToSeconds(): Float = intMillisToSecondsOf()

fun BigDecimal.isNegative(): Boolean = isNegativeOf()

fun BigDecimal.isPositive(): Boolean = isPositiveOf()

fun Boolean?.isTrue(): Boolean = isTrueOf()

/**
 * Both this function and the Boolean?.isTrue extension would compile to the same static JVM method
 * isTrue(Boolean). The JvmName keeps them from clashing.
 */
@JvmName("isTrueOf")
fun isTrue(value: Boolean?): Boolean = value.isTrueOf()

fun BigDecimal.isZero(): Boolean = isZeroOf()

fun Long.millisToSecondsLong(): Long = millisToSecondsLongOf()

fun BigDecimal.multiplyBy100(): BigDecimal = multiplyBy100Of()

fun Float.roundToDigits(charactersAfterDot: Int = 1): Float = roundToDigitsOf(charactersAfterDot)

fun Float.roundToOneDecimal(): Float = roundToOneDecimalOf()

/**
 * The return type is whatever app.numeric's secondsToMillis returns.
 */
fun Long.secondsToMillis() = secondsToMillisOf()

fun Int.secondsToMillisInt(): Long = secondsToMillisIntOf()

/**
 * Rounds down unless a RoundingMode is given.
 */
fun Long.toMinutesRounded(rounding: RoundingMode = RoundingMode.FLOOR): Long = toMinutesRoundedOf(rounding)
