/*
 * Marks the commission programs onboarding as shown, and can only ever write true.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setCommissionProgramsOnboardingIsShown() {
    this[LocalDataStorageProvider.COMMISSION_PROGRAMS_ONBOARDING_IS_SHOWN_KEY] = true
}
