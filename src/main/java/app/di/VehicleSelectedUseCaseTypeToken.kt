/*
 * Fixes VehicleSelectedUseCase as the o_2 argument, matching TypeTokenXh.
 */
package app.di

import app.usecase2.VehicleSelectedUseCase
import gh.o_2

class VehicleSelectedUseCaseTypeToken : o_2<VehicleSelectedUseCase>()
