/*
 * Extends o_2 with IsVehicleProductConditionsChangedUseCase as its type argument.
 */
package app.di

import vehicle.IsVehicleProductConditionsChangedUseCase
import gh.o_2

class ProductConditionsChangedToken : o_2<IsVehicleProductConditionsChangedUseCase>()
