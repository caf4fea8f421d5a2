/*
 * A distinct o_2 subclass over DriverApi.VehicleApi2, separate from VehicleApi2Token.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class VehicleApi2Token2 : o_2<DriverApi.VehicleApi2>()
