package app.common

import androidx.annotation.StringRes

@StringRes
fun DayOfWeek.dayOfWeekLabelRes(): Int = label()

@StringRes
fun DayOfWeek.toLabelRes(): Int = label()

@get:StringRes
val DayOfWeek.labelRes: Int get() = label()

/** The distance in km with two decimals, as the offer widget shows it. */
fun formatDistance(distance: Float): String = "%.2f".format(distance)

/** Only the digits and the decimal point of a typed, formatted amount: "₴ 1 250,5" gives "1250.5". */
fun String.removePrefixFormatted(): String = replace(',', '.').filter { it.isDigit() || it == '.' }

object StringUtils2 {
    /** The last [length] characters of an id, as the order number shown to the driver. */
    fun shortenId(id: String, length: Int): String = id.takeLast(length)

    /** The typed CVV as the number the charge command sends; null when it holds anything but digits. */
    fun formatCvv(cvv: String): Int? = cvv.trim().toIntOrNull()

    fun isBlank(value: String?): Boolean = value.isNullOrBlank()
}

object TextFormatter {
    fun titleCaseWords(value: String?): String? = StringUtils.titleCaseWords(value)
}
