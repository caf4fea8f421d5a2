/*
 * Subclasses o_2 with DriverApi.VehicleApi2 as its type argument; no body.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeToken43 : o_2<DriverApi.VehicleApi2>()
