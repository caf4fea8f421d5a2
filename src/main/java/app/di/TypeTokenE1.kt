/*
 * Named o_2 subclass for GetVehicleEventUseCase, the type that provideGetVehicleEventUseCase
 * constructs.
 */
package app.di

import app.usecase2.GetVehicleEventUseCase
import gh.o_2

class TypeTokenE1 : o_2<GetVehicleEventUseCase>()
