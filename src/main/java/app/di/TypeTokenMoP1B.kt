package app.di

import app.driver2.DriverApi
import gh.o_2

/**
 * Declares the same type argument as TypeTokenMoP1A, DriverApi.VehicleApi2.
 */
class TypeTokenMoP1B : o_2<DriverApi.VehicleApi2>()
