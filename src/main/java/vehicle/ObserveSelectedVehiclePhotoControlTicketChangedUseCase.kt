package vehicle

import app.driver2.DriverApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter
import ua.com.evrivel.uklondriver.base.model.vehicle.VehiclePhotoControlTicketChanged

/** Photo control ticket changes of the vehicle the driver has selected; other vehicles' changes are dropped. */
class ObserveSelectedVehiclePhotoControlTicketChangedUseCase(
    private val vehicleSection: DriverApi.VehicleApi2,
) {
    fun observeTicketChanged(): Flow<VehiclePhotoControlTicketChanged> =
        vehicleSection.observePhotoControlTicketChanges()
            .filter { it.vehicleId == vehicleSection.observeVehicle().first()?.uid }
}
