/*
 * Sets the driver-up onboarding flag to true in preferences, so later reads see it as shown.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

class DriverUpOnboardingShownSetter :
    Function2<MutablePreferences, Continuation<Unit>, Any?> {

    override fun invoke(
        mutablePreferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any? {
        // Returns Unit straight away without suspending; the continuation is never touched.
        mutablePreferences[LocalDataStorageProvider.getDriverUpOnboardingShownKey()] = true
        return Unit
    }
}
