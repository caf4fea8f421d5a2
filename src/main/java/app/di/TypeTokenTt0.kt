/*
 * Fixes DriverApi.VehicleApi2, imported by its nested name, as the o_2 argument.
 */
package app.di

import app.driver2.DriverApi.VehicleApi2
import gh.o_2

class TypeTokenTt0 : o_2<VehicleApi2>()
