/*
 * Named TypeReference subclass that pins GetVehicleIdUseCase as its type argument.
 */
package app.di

import app.usecase2.GetVehicleIdUseCase
import types.TypeReference

class GetVehicleIdUseCaseTypeToken  : TypeReference<GetVehicleIdUseCase>()
