/*
 * Shows the high-demand-areas onboarding only when the driver status API is enabled and the stored
 * settings do not allow navigation.
 */
package app.onboarding4

import app.driver2.DriverApi.DriverStatusApi
import app.settings.SettingsStore

class ShouldShowHighDemandAreasOnboardingUseCase(
    private val courierConfigurationSection: DriverStatusApi,
    private val localDataProvider: SettingsStore
) {
    suspend fun shouldShow(): Boolean {
        if (!courierConfigurationSection.isEnabled()) return false
        return !localDataProvider.isNavigationAllowed()
    }
}
