/*
 * Decides whether to show the new onboarding from the config flag and a locally stored setting.
 */
package app.usecase2

import app.deferred.DriverConfigFlag
import app.settings.SettingsStore

class IsNeedToShowNewEtherOnboardingUseCase(
    private val isDeferredOrdersEnabledUseCase: DriverConfigFlag,
    private val localDataProvider: SettingsStore
) {
    suspend fun execute(): Boolean {
        // Returns true only when the flag is enabled and chat is disabled; every other combination
        // returns false.
        return when {
            isDeferredOrdersEnabledUseCase.isEnabled().not() -> false
            localDataProvider.isChatEnabled().not() -> true
            else -> false
        }
    }
}
