package usecase

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import data.local.LocalDataStorageProvider
import kotlinx.coroutines.flow.first

/**
 * Whether the driver is brought back to the app when Waze ends a navigation: the stored setting,
 * on until the driver turns it off.
 */
class IsWazeAutomaticReturnEnabledUseCase(private val dataStore: DataStore<Preferences>) {
    suspend operator fun invoke(): Boolean =
        dataStore.data.first()[LocalDataStorageProvider.wazeAutomaticReturnEnabledKey] ?: true
}
