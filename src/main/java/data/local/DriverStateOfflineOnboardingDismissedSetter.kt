/*
 * Records that the offline driver-state onboarding was dismissed by setting its preferences key to
 * true.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

class DriverStateOfflineOnboardingDismissedSetter :
    Function2<MutablePreferences, Continuation<Unit>, Any?> {

    override fun invoke(
        mutablePreferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any? {
        // Writing true is idempotent: invoking this again leaves the stored flag unchanged, and
        // nothing suspends.
        mutablePreferences[LocalDataStorageProvider.getDriverStateOfflineKey()] = true
        return Unit
    }
}
