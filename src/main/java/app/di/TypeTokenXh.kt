/*
 * Fixes VehicleSelectedUseCase as the o_2 argument, as VehicleSelectedUseCaseTypeToken does.
 */
package app.di

import app.usecase2.VehicleSelectedUseCase
import gh.o_2

class TypeTokenXh : o_2<VehicleSelectedUseCase>()
