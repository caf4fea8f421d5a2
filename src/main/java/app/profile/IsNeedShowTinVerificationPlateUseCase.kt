/*
 * Runs only the inherited check chain and reads no SettingsStore flag. Its constructor keeps no
 * dependency of its own, so the answer rests on the base class checks alone.
 */
package app.profile

import app.driver2.DriverApi
import app.usecase.contacts.GetContactsUseCase
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.GetVehicleUseCase2
import kotlinx.coroutines.CoroutineDispatcher

class IsNeedShowTinVerificationPlateUseCase(
    ioDispatcher: CoroutineDispatcher,
    profileInfoSection: DriverApi.ProfileApi,
    getPaymentSettingsUseCase: DriverConfigurationUseCase,
    selectedVehicleUseCase: GetVehicleUseCase2,
    getContactResourcesUseCase: GetContactsUseCase,
) : BaseTinVerificationUseCase(
    ioDispatcher,
    profileInfoSection,
    getPaymentSettingsUseCase,
    selectedVehicleUseCase,
    getContactResourcesUseCase,
) {
    /**
     * Returns true only when all five checks pass in order. The first false ends evaluation, so
     * later checks never run.
     */
    suspend fun execute(): Boolean = when {
        !isPaymentSettingEnabled() -> false
        !isTaxIdentificationSet() -> false
        !isTaxIdentificationNotVerified() -> false
        !isInPrivateOrRentalFleet() -> false
        !hasValidationLink() -> false
        else -> true
    }
}
