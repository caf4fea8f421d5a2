/*
 * A module-internal o_2 subclass that names GetVehicleProductsUseCase as its type argument.
 */
package app.di

import app.usecase2.GetVehicleProductsUseCase
import gh.o_2

internal class TypeTokenKg : o_2<GetVehicleProductsUseCase>()
