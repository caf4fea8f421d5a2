/*
 * Stores the sort type by writing the OrderType's value property, not the OrderType object itself,
 * under sortEtherTypeKey in the given preferences.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences
import app.domain.OrderType

internal class SetSortEtherTypeEdit(
    private val value: OrderType
) {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[LocalDataStorageProvider.sortEtherTypeKey] = value.value
    }
}
