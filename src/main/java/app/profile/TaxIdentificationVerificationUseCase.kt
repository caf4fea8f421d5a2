/*
 * Decides whether tax identification verification applies, using checks inherited from
 * BaseTinVerificationUseCase, to which it passes all its dependencies unchanged.
 */
package app.profile

import app.driver2.DriverApi
import app.usecase.contacts.GetContactsUseCase
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.GetVehicleUseCase2
import kotlinx.coroutines.CoroutineDispatcher

class TaxIdentificationVerificationUseCase(
    ioDispatcher: CoroutineDispatcher,
    profileInfoSection: DriverApi.ProfileApi,
    getPaymentSettingsUseCase: DriverConfigurationUseCase,
    selectedVehicleUseCase: GetVehicleUseCase2,
    getContactResourcesUseCase: GetContactsUseCase
) : BaseTinVerificationUseCase(
    ioDispatcher,
    profileInfoSection,
    getPaymentSettingsUseCase,
    selectedVehicleUseCase,
    getContactResourcesUseCase
) {

    /**
     * The checks run in order. The first one that returns false ends the call with false, and
     * otherwise the fleet check's result is returned as is.
     */
    suspend fun execute(): Boolean {
        if (!isPaymentSettingEnabled()) return false
        if (!isTaxIdentificationSet()) return false
        if (!isTaxIdentificationVerificationStatusEnabled()) return false
        return isInPrivateOrRentalFleet()
    }
}
