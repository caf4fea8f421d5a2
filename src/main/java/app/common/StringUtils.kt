/*
 * Extension helpers for trimming and reformatting strings, numbers and percentages, plus
 * clipboard, URI and coordinate conversion. They are independent one-liners. formatFloat relies on
 * stripTrailingZeros, and formatWithMinus and formatWithPlus share formatWithSign.
 */
package app.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import app.numeric.isNotNullOrEmpty
import com.google.android.gms.maps.model.LatLng
import driver.geo.Location2
import java.text.DecimalFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.PI

/**
 * The lookahead keeps the last zero of an all-zero string: "0012" becomes "12" and "000" becomes
 * "0".
 */
fun String.stripLeadingZeros(): String = this.replace("^0+(?!$)".toRegex(), "")

/**
 * Only strings that contain a dot are trimmed, so "100" stays whole. "1.500" becomes "1.5", and
 * "2.000" loses its zeros and then its dot to give "2".
 */
fun String.stripTrailingZeros(): String {
    return if (this.isNotEmpty() && this.indexOf(".") >= 0) {
        replaceFirst("0*$".toRegex(), "").replaceFirst("\\.$".toRegex(), "")
    } else this
}

fun String.padLeadingZero(): String = if (length < 2) "0$this" else this

fun String.capitalizeFirst(): String {
    val text = this
    return if (isNotEmpty()) buildString {
        append(
            if (text[0].isLowerCase())
                text[0].titlecase(Locale.getDefault())
            else text[0].toString()
        )
        append(text.substring(1))
    } else this
}

fun String.removeSpaces(): String = this.replace(" ", "")

fun String.removePhoneFormatting(): String {
    return this.replace(" ", "")
        .replace("-", "")
        .replace("(", "")
        .replace(")", "")
        .replace("+", "")
}

/**
 * Formats a value given in thousandths as a decimal number with two fraction digits
 */
fun Int.formatThousandths(): String {
    // 1234 becomes 1.234 and prints as 1.23; the comma swap gives a dot in locales whose decimal
    // separator is a comma.
    return DecimalFormat("#0.00").format(this.toFloat() / 1000)!!.replace(",", ".")
}

fun Context.copyToClipboard(label: String, text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
}

fun String.removeQuotes(): String = this.replace("\"", "")

/**
 * Makes JSON human-readable
 */
fun String.prettyPrintJson(): String {
    val json = this

    val result = StringBuilder()
    var tabs = ""

    val len = json.length
    // Each opening bracket starts a new line and adds one tab to the indent used after later line
    // breaks, and each comma ends its line.
    for (i in 0 until len) {
        val ch = json[i]
        when (ch) {
            '[', '{' -> {
                result.append("\n ")
                    .append(tabs)
                    .append(ch)
                    .append(" \n")
                tabs += "\t"
                result.append(tabs)
            }

            ']', '}' -> {
                tabs = tabs.replace("\t".toRegex(), "")
                result.append("\n ")
                    .append(tabs)
                    .append(ch)
            }

            ',' -> result.append(" ")
                .append(ch)
                .append(" \n")
                .append(tabs)

            else -> result.append(ch)
        }
    }
    return result.toString()
}

fun String.lastPathSegmentWithSlash(): String? {
    return try {
        val link = Uri.parse(this).lastPathSegment
        // A non-empty segment gets a leading slash, so a/b/c gives "/c"; a null or empty segment
        // is returned as it is.
        if (link.isNotNullOrEmpty()) "/$link" else link
    } catch (e: NullPointerException) {
        null
    }
}

fun String?.extractWordAfterColon(): String? {
    val result = this?.let {
        // Takes the first colon followed by optional spaces and 4 to 8 word characters. A longer
        // word yields only its first 8 characters, so "code: ABCDEFGHIJ" gives "ABCDEFGH", and no
        // match gives null.
        val pattern = Regex(":\\s*(\\w{4,8})")
        val matchResult = pattern.find(this)
        matchResult?.groupValues?.getOrNull(1)
    }
    return result
}

fun String.removePlusAndSpaces(): String = this.removeSpaces().replace("+", "")

fun String.newlinesToBr(): String = this.replace("\n", "<br>")

fun String.startsWithAny(vararg values: String) = values.any { value -> this.startsWith(value) }

fun Location2.toLatLng() = LatLng(latitude, longitude)

fun Float.formatFloat(): String = this.toString().stripTrailingZeros()

fun Int.formatWithMinus(): String = formatWithSign(SignType.MINUS)

fun Int.formatWithPlus(): String = formatWithSign(SignType.PLUS)

/**
 * Only positive values get the preset's sign; zero and negative values print as plain toString, so
 * -3 gives "-3".
 */
private fun Int.formatWithSign(preset: SignType): String {
    return if (this > 0) "${preset.signValue}$this"
    else this.toString()
}

fun Double.toRadians(): Double = this * PI / 180

fun <T> List<T>?.orEmpty(): List<T> = this ?: emptyList()

/**
 * A zero denominator gives infinity or NaN, which toInt clamps to the Int range or turns into 0.
 */
fun Float.percentOfFloat(denominator: Float): Int = (this * 100 / denominator).toInt()

/**
 * Integer division truncates, so 1 of 3 gives 33, and a zero denominator throws
 * ArithmeticException.
 */
fun Int.percentOfInt(denominator: Int): Int = this * 100 / denominator

fun Float.floatSecondsToMillis(): Float = this * 1000

fun Double.toDegrees(): Double = this * 180 / PI

/**
 * Drops the millisecond part by integer division, so 1999 gives 1000.
 */
fun Long.roundToSeconds(): Long = this / 1000 * 1000

fun Int.intSecondsToMillis(): Long = this.toLong() * 1000

fun Long.secondsToMillis() = TimeUnit.SECONDS.toMillis(this)
