/*
 * Builds a Carrier for the current worker by reading the carrier type, then fetching the id from
 * whichever id use case matches that role.
 */
package app.usecase2

import app.carrier.Carrier
import app.courier.usecase.GetCourierIdUseCase
import app.domain.WorkerRole
import app.driver2.DriverApi

class GetCarrierUseCase(
    private val carrierSection: DriverApi.CarrierTypeApi,
    private val getDriverIdUseCase: GetDriverIdUseCase,
    private val getCourierIdUseCase: GetCourierIdUseCase
) {

    suspend fun execute(): Carrier {
        // A missing carrier type falls back to DRIVER, so the driver id use case supplies the id.
        val workerRole = carrierSection.getCarrierType() ?: WorkerRole.DRIVER

        return Carrier(
            id = when (workerRole) {
                WorkerRole.DRIVER -> getDriverIdUseCase.execute()
                WorkerRole.COURIER -> getCourierIdUseCase.execute()
            },
            workerRole = workerRole
        )
    }
}
