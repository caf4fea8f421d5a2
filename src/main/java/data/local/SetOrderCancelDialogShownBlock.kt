/*
 * Marks the idle-cancellation info dialog as shown by setting its flag to true in the preferences
 * edit it receives.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

private class SetOrderCancelDialogShownBlock {
    suspend operator fun invoke(store: MutablePreferences) = with(store) {
        set(LocalDataStorageProvider.orderCancellationByIdleInfoDialogShownKey, true)
    }
}
