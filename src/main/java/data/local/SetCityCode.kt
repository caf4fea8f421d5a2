/*
 * Stores the city code string under CITY_CODE_KEY, replacing any earlier value.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setCityCode(value: String) {
    this[LocalDataStorageProvider.CITY_CODE_KEY] = value
}
