/*
 * Empty o_2 subclass for DriverApi.VehicleImagesApi; TypeTokenMoQ0B repeats that argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoQ0A : o_2<DriverApi.VehicleImagesApi>()
