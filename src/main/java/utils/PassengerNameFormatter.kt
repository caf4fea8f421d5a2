package utils

import android.content.Context
import app.common.StringUtils

/** The passenger's name as the current order screen shows it: each word capitalised. */
object PassengerNameFormatter {
    @Suppress("UNUSED_PARAMETER")
    fun format(context: Context, passengerName: String): String =
        StringUtils.titleCaseWords(passengerName.trim()).orEmpty()
}
