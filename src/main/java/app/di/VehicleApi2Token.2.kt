/*
 * Shares type argument DriverApi.VehicleApi2 with VehicleApi2Token2 but is a separate class.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class VehicleApi2Token : o_2<DriverApi.VehicleApi2>()
