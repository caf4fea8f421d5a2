/*
 * Empty subclass of o_2 with type argument AvailableVehiclesUseCase.
 */
package app.di

import app.usecase2.AvailableVehiclesUseCase
import gh.o_2

class AvailableVehiclesToken : o_2<AvailableVehiclesUseCase>()
