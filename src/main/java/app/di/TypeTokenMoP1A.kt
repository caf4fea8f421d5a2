package app.di

import app.driver2.DriverApi
import gh.o_2

/**
 * Keys the DriverApi.VehicleApi2 that ProviderFactoryA00 gives the manual geo check.
 */
class TypeTokenMoP1A : o_2<DriverApi.VehicleApi2>()
