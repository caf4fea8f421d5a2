/*
 * Selects a vehicle by its item uid, then reports mock geo off with the reason car_is_changed,
 * deactivates manual geo, and refetches profile info and contact resources. The steps run strictly
 * in this order, and an exception from any step skips every step after it.
 */
package app.usecase2

import app.driver2.DriverApi
import app.profile.FetchProfileInfoUseCase
import app.usecase.contacts.FetchContactResourcesUseCase

class SelectVehicleUseCase(
    private val vehicleSection: DriverApi.VehicleApi2,
    private val fetchProfileInfoUseCase: FetchProfileInfoUseCase,
    private val fetchContactResourcesUseCase: FetchContactResourcesUseCase,
    private val deactivateManualGeoUseCase: DeactivateManualGeoUseCase,
    private val trackMockGeoOffUseCase: app.usecase2.MockGeoReporter,
) {

    suspend fun execute(selectedVehicleItemUid: String) {
        vehicleSection.selectVehicle(selectedVehicleItemUid)

        trackMockGeoOffUseCase.reportMockGeoOff("car_is_changed")

        deactivateManualGeoUseCase.deactivate()

        fetchProfileInfoUseCase.fetchProfileInfo()

        fetchContactResourcesUseCase.execute()
    }
}
