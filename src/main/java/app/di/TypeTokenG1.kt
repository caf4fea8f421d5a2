/*
 * Internal, so visible only within its module; fixes GetVehicleProductsUseCase as the o_2
 * argument.
 */
package app.di

import app.usecase2.GetVehicleProductsUseCase
import gh.o_2

internal class TypeTokenG1 : o_2<GetVehicleProductsUseCase>()
