/*
 * Stores this support channel's send-message flag, and either true or false overwrites it.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setSupportSendMessageTelegramEnabled(value: Boolean) {
    this[LocalDataStorageProvider.SUPPORT_SEND_MESSAGE_TELEGRAM_ENABLED_KEY] = value
}
