/*
 * Opens a vehicle activity; both arguments default, to 0 and false.
 */
package app.karma4

import mvp.Disposable

interface VehicleNavigator : Disposable {
    fun navigateToVehicleActivity(vehicleId: Int = 0, vehicleShouldBeDetailed: Boolean = false)
}
