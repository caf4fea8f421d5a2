/*
 * Saves a caller-chosen Boolean under the purchase-in-cash onboarding badge key in the preferences
 * being edited.
 */
package data.local

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

class ShowPurchaseInCashOnboardingBadgeSetter(private val value: Boolean) :
    Function2<MutablePreferences, Continuation<Unit>, Any?> {

    override fun invoke(
        prefs: MutablePreferences,
        cont: Continuation<Unit>
    ): Any? {
        // The constructor value is written as given, overwriting any stored flag; the continuation
        // is not used.
        prefs[LocalDataStorageProvider.getShowPurchaseInCashOnboardingBadgeKey()] =
            value
        return Unit
    }
}
