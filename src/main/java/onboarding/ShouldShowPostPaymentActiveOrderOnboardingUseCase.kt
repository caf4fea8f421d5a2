/*
 * Returns true only when containsPostPayment is set and isAddressConfirmed reports false; no
 * vehicle data is read.
 */
package onboarding

import app.settings.SettingsStore

class ShouldShowPostPaymentActiveOrderOnboardingUseCase(
    private val localDataProvider: SettingsStore
) {

    suspend operator fun invoke(containsPostPayment: Boolean): Boolean {
        if (!containsPostPayment) {
            return false
        }

        return !localDataProvider.isAddressConfirmed()
    }
}
