/*
 * Groups one Vehicle with a list of VehicleProductState entries for it.
 */
package app.common.models

import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductState

data class VehicleData(
    val vehicle: Vehicle,
    val products: List<VehicleProductState>,
)
