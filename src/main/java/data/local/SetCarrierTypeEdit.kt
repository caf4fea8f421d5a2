/*
 * Stores the carrier type by writing the WorkerRole's value property, not the role object itself,
 * under carrierTypeKey in the given preferences.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences
import app.domain.WorkerRole

internal class SetCarrierTypeEdit(
    private val value: WorkerRole
) {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[LocalDataStorageProvider.carrierTypeKey] = value.value
    }
}
