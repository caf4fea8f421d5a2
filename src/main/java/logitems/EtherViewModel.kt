/*
 * Maps DebugLog entries to LogsAdapterFactory rows, with a formatted time, a title taken from the
 * communication type and the body as the value.
 */
package logitems

import adapter.LogsAdapterFactory
import app.debug.DebugLog
import app.debug.DebugLog.CommunicationType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Turns a debug log into its row on the debug logs screen. */
object EtherViewModel {

    fun toLogItem(log: DebugLog): LogsAdapterFactory.Item {
        // This when covers every communication type; a raw communication without a payload shows
        // an empty value.
        val (title, value) = when (val type = log.communicationType) {
            is CommunicationType.HttpCommunication -> "HTTP ${type.code} ${type.requestMethod}" to type.responseBody
            is CommunicationType.RequestBody -> "TCP request" to type.body
            is CommunicationType.ResponseBody -> "TCP response" to type.body
            is CommunicationType.RawCommunication -> "TCP raw" to type.payload.orEmpty()
        }
        // The time is wall-clock time with milliseconds in the device's time zone, for example
        // 14:03:07.250.
        return LogsAdapterFactory.Item(
            uid = log.uid,
            time = SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date(log.timestamp)),
            title = title,
            value = value,
            type = log.communicationType,
        )
    }
}
