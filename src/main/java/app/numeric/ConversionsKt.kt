/*
 * Small conversion helpers: boolean labels and null checks, time-unit conversions, float rounding
 * and plain-text formatting, percent scaling and string guards. The time helpers go through
 * TimeUnit, which truncates. Most float rounding builds a BigDecimal from the float's string form,
 * so the digits as printed are rounded rather than the binary value. toPercentText depends on
 * formatFloat from app.common.
 */
package app.numeric

import app.common.formatFloat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.concurrent.TimeUnit

fun Boolean.onOff(): String = if (this) "on" else "off"

/**
 * false maps to null, and true stays true.
 */
fun Boolean.nullIfFalse(): Boolean? = if (this.not()) null else this

fun Boolean?.isTrue(): Boolean = this == true

/**
 * The JVM name keeps this apart from the Boolean? extension isTrue, which compiles to a static
 * method with the same single-Boolean signature in this file class.
 */
@JvmName("isTrueOf")
fun isTrue(value: Boolean?): Boolean = value.isTrue()

/**
 * A null value gives false here, just as it does for isTrue.
 */
fun Boolean?.isFalse(): Boolean = this == false

fun Float.isZeroFloat(): Boolean = this == 0f

// all time format conversions

fun Long.millisToSecondsLong(): Long = TimeUnit.MILLISECONDS.toSeconds(this)

fun Long.millisToDays(): Long = TimeUnit.MILLISECONDS.toDays(this)

fun Long.secondsToMillis() = TimeUnit.SECONDS.toMillis(this)

fun Int.secondsToMillisInt(): Long = this.toLong().secondsToMillis()

fun Long.isAtLeastMinute(): Boolean = this >= 60

fun Long.longMillisToSeconds(): Float = this.toFloat() / 1000f

/**
 * The result is floored, not rounded half-up: 1999 ms gives 1.999 and then 1.9 with one digit.
 */
fun Long.millisToSecondsRounded(charactersAfterDot: Int = 1): Float =
    (this.toFloat() / 1000f).roundToDigits(charactersAfterDot)

fun Int.intMillisToSeconds(): Float = this.toFloat() / 1000f
fun Int.centsToUnits(): Float = this.toFloat() / 100f

/**
 * The value is read as seconds, and a negative one throws. FLOOR and DOWN truncate. UP and CEILING
 * add one minute for any remainder, so 61 gives 2 and 120 gives 2. Any other mode throws.
 */
fun Long.toMinutesRounded(rounding: RoundingMode = RoundingMode.FLOOR): Long =
    if (this < 0L) throw IllegalArgumentException("time can't have negative value")
    else when (rounding) {
        RoundingMode.DOWN, RoundingMode.FLOOR -> TimeUnit.SECONDS.toMinutes(this)

        RoundingMode.UP, RoundingMode.CEILING -> if (this % 60L == 0L) TimeUnit.SECONDS.toMinutes(this) else TimeUnit.SECONDS.toMinutes(this) + 1

        else -> throw IllegalArgumentException("undefined rounding mode for time units")
    }

fun Int.toMinutesRoundedFromInt(rounding: RoundingMode = RoundingMode.FLOOR): Long =
    this.toLong().toMinutesRounded(rounding)

// NaN and infinite values are treated as zero
fun Float.roundToOneDecimal(): Float =
    BigDecimal.valueOf((if (this.isNaN() || this.isInfinite()) 0.toDouble() else this.toDouble())).setScale(
        1,
        RoundingMode.HALF_UP
    ).toFloat()

fun Float.roundToDigits(charactersAfterDot: Int = 1): Float {
    // The separator is forced to '.' so that the formatted text parses back with toFloat under any
    // default locale.
    val symbols = DecimalFormatSymbols().apply { decimalSeparator = '.' }
    // The pattern "#." followed by n '#' keeps up to n fraction digits and drops trailing zeros.
    // FLOOR rounds toward negative infinity, so -1.25f with one digit gives -1.3.
    val format = "#." + ("#".repeat(charactersAfterDot))
    val df = DecimalFormat(format).apply {
        roundingMode = RoundingMode.FLOOR
        decimalFormatSymbols = symbols
    }

    // Formatting from the float's string means 0.3f is formatted from 0.3, not from its longer
    // binary expansion.
    return df.format(BigDecimal(this.toString())).toFloat()
}

/**
 * Calls block only for non-null, non-empty text and returns Unit; otherwise it returns null
 * without calling block.
 */
fun String?.ifNotEmpty(block: (String) -> Unit): Unit? =
    if (this.isNullOrEmpty().not()) block(this!!) else null

fun Float.roundToOneDecimalDouble(): Double = BigDecimal(this.toString()).setScale(1, RoundingMode.HALF_UP).toDouble()

/**
 * With keepTrailingZeros, 12.5f gives "12.50"; without it, "12.5". A null scale ignores
 * keepTrailingZeros and only strips zeros. toPlainString avoids exponent form, so 100f stays "100"
 * rather than "1E+2".
 */
fun Float.formatDecimalPlain(scale: Int? = 2, keepTrailingZeros: Boolean = true): String {
    val bd = BigDecimal(this.toString())
    val rounded = when {
        scale != null && keepTrailingZeros -> bd.setScale(scale, RoundingMode.HALF_UP)
        scale != null -> bd.setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros()
        else -> bd.stripTrailingZeros()
    }

    val plain = rounded.toPlainString()
    return if (plain.endsWith(".")) plain.dropLast(1) else plain
}

/**
 * Truncates toward zero: 0.129f times 100 is about 12.9 and gives 12.
 */
fun Float.percentToInt(): Int = (this * 100).toInt()

/**
 * Scales and rounds half-up to one decimal: 0.1234f gives 12.3.
 */
fun Float.percentRounded(): Float = (this * 100).roundToOneDecimal()

/** A percentage value as text without trailing zeros, 12.50f gives "12.5" or, with [suffix], "12.5%". */
fun Float.toPercentText(suffix: Boolean = true): String = formatFloat() + if (suffix) "%" else ""

/**
 * Reads the value as hundredths: 1250 gives 12.50 at scale 2.
 */
fun Long.toBigDecimalPercent(): BigDecimal = BigDecimal.valueOf(this).divideByInt(100)

fun BigDecimal.divideBy100(): BigDecimal = this.divideByInt(100)

/**
 * The scale is kept, since multiplying by an integer adds no scale: 0.125 gives 12.500.
 */
fun BigDecimal.multiplyBy100(): BigDecimal = this.multiplyByInt(100)

/**
 * Empty strings stay empty, and only the first character is checked for '+'.
 */
fun String.ensurePlusPrefix(): String = if (this.isNotEmpty() && this[0] != '+') "+$this" else this

/**
 * Removes every '-', not only a leading one.
 */
fun String.removeMinusSign(): String = this.replace("-", "")

fun String?.isNotNullOrEmpty(): Boolean = this.isNullOrEmpty().not()

/**
 * A null receiver gives false.
 */
fun String?.containsSafe(other: CharSequence, ignoreCase: Boolean = false): Boolean =
    this?.contains(other, ignoreCase) == true
