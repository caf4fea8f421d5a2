/*
 * Module-internal TypeReference subclass capturing GetVehicleProductsUseCase as its generic
 * argument.
 */
package app.di

import app.usecase2.GetVehicleProductsUseCase
import types.TypeReference

internal class GetVehicleProductsUseCaseTypeToken  : TypeReference<GetVehicleProductsUseCase>()
