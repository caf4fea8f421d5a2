/*
 * Stores the given Long under LAST_OFFER_DATE_TIME_KEY, replacing the previous value.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setLastOfferDateTime(value: Long) {
    this[LocalDataStorageProvider.LAST_OFFER_DATE_TIME_KEY] = value
}
