/*
 * Stores the country region string under COUNTRY_REGION_KEY, overwriting any previous one.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setCountryRegion(value: String) {
    this[LocalDataStorageProvider.COUNTRY_REGION_KEY] = value
}
