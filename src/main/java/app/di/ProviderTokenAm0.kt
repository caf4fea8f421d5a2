/*
 * Fixes VehicleApi2 as its o_2 type argument, the same argument ProviderTokenAi0 uses.
 */
package app.di

import app.driver2.DriverApi.VehicleApi2
import gh.o_2

class ProviderTokenAm0 : o_2<VehicleApi2>()
