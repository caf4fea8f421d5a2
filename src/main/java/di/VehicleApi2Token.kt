/*
 * Pins DriverApi.VehicleApi2 as the concrete TypeReference argument of this class.
 */
package di

import types.TypeReference
import app.driver2.DriverApi

class VehicleApi2Token : TypeReference<DriverApi.VehicleApi2>()
