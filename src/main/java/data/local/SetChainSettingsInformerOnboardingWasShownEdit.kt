/*
 * Marks the chain settings informer onboarding as shown by always writing true under its key; this
 * edit never writes false.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class SetChainSettingsInformerOnboardingWasShownEdit {

    operator fun invoke(preferences: MutablePreferences) {
        preferences[LocalDataStorageProvider.chainSettingsInformerOnboardingWasShownKey] = true
    }
}
