/*
 * A distinct class from TypeTokenMoQ0A with the same DriverApi.VehicleImagesApi argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoQ0B : o_2<DriverApi.VehicleImagesApi>()
