/*
 * Writes the status change reminder flag under STATUS_CHANGE_REMINDER_ENABLED_KEY, replacing any
 * prior value.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setStatusChangeReminderEnabled(value: Boolean) {
    this[LocalDataStorageProvider.STATUS_CHANGE_REMINDER_ENABLED_KEY] = value
}
