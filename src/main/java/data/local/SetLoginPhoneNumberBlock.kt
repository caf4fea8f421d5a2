/*
 * Writes the given phone number, unchanged, under the login phone number key of the preferences
 * edit it receives.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

private class SetLoginPhoneNumberBlock(private val phoneNumber: String) {
    suspend operator fun invoke(store: MutablePreferences) = with(store) {
        set(LocalDataStorageProvider.loginPhoneNumberKey, phoneNumber)
    }
}
