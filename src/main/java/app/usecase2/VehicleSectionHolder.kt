/*
 * Keeps a vehicle section as a private constructor property; the class has no body.
 */
package app.usecase2

import app.driver2.DriverApi

class VehicleSectionHolder(private val vehicleSection: DriverApi.VehicleApi2)
