package app.di

import app.driver2.DriverApi
import gh.o_2

/**
 * Declares DriverApi.VehicleApi2 as its type argument.
 */
class TypeTokenMoP1B : o_2<DriverApi.VehicleApi2>()
