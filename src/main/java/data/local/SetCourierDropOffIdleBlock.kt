/*
 * Stores the last order id for drop-off idle onboarding in a preferences edit supplied by the
 * caller.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

private class SetCourierDropOffIdleBlock(private val lastOrderId: String?) {
    suspend operator fun invoke(store: MutablePreferences): Unit = with(store) {
        // A null id deletes the key instead of storing a value.
        if (lastOrderId != null) {
            set(LocalDataStorageProvider.courierLastOrderIdDropoffIdleOnboardingKey, lastOrderId)
        } else {
            remove(LocalDataStorageProvider.courierLastOrderIdDropoffIdleOnboardingKey)
        }
    }
}
