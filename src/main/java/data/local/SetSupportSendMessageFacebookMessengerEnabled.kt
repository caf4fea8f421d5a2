/*
 * Stores the support send-message enabled flag for its channel, overwriting the previous value.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setSupportSendMessageFacebookMessengerEnabled(value: Boolean) {
    this[LocalDataStorageProvider.SUPPORT_SEND_MESSAGE_FACEBOOK_MESSENGER_ENABLED_KEY] = value
}
