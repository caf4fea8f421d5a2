/*
 * Subclasses o_2 with GetVehicleUseCase2 as its fixed type argument.
 */
package app.di

import app.usecase2.GetVehicleUseCase2
import gh.o_2

class TypeTokenY0 : o_2<GetVehicleUseCase2>()
