/*
 * Pairs a vehicle product with whether its row shows a badge.
 */
package vehicledetails

import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductState

data class VehicleProductStateUi(
    val product: VehicleProductState,
    val isBadged: Boolean,
)
