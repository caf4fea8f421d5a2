/*
 * A vehicle load outcome. Initial and Error keep the default null vehicle, and Success may also
 * carry null.
 */
package ua.com.evrivel.uklondriver.base.model.vehicle

sealed class VehicleResult {
    open val vehicle: Vehicle? = null

    data object Initial : VehicleResult()
    data object Error : VehicleResult()
    data class Success(override val vehicle: Vehicle?) : VehicleResult()
}
