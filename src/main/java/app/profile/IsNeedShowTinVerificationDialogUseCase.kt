/*
 * Uses the same check chain as the badge use case, but the final answer is the inverse of
 * isBannerDismissed() from SettingsStore. A dismissed banner therefore yields false even when
 * every inherited check passes.
 */
package app.profile

import app.driver2.DriverApi
import app.settings.SettingsStore
import app.usecase.contacts.GetContactsUseCase
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.GetVehicleUseCase2
import kotlinx.coroutines.CoroutineDispatcher

class IsNeedShowTinVerificationDialogUseCase(
    ioDispatcher: CoroutineDispatcher,
    profileInfoSection: DriverApi.ProfileApi,
    getPaymentSettingsUseCase: DriverConfigurationUseCase,
    selectedVehicleUseCase: GetVehicleUseCase2,
    getContactResourcesUseCase: GetContactsUseCase,
    private val localDataProvider: SettingsStore,
) : BaseTinVerificationUseCase(
    ioDispatcher,
    profileInfoSection,
    getPaymentSettingsUseCase,
    selectedVehicleUseCase,
    getContactResourcesUseCase,
) {
    /**
     * Checks run top to bottom and stop at the first failure. For example, if
     * isTaxIdentificationNotVerified() returns false, evaluation ends at the third branch and the
     * fleet and link checks are skipped.
     */
    suspend fun execute(): Boolean = when {
        !isPaymentSettingEnabled() -> false
        !isTaxIdentificationSet() -> false
        !isTaxIdentificationNotVerified() -> false
        !isInPrivateOrRentalFleet() -> false
        !hasValidationLink() -> false
        else -> !localDataProvider.isBannerDismissed()
    }
}
