package app.di

import app.driver2.DriverApi
import gh.o_2

/**
 * TypeTokenMoP1B declares the same type argument, DriverApi.VehicleApi2.
 */
class TypeTokenMoP1A : o_2<DriverApi.VehicleApi2>()
