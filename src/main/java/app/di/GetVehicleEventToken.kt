/*
 * Empty o_2 subclass bound to GetVehicleEventUseCase; it declares nothing else.
 */
package app.di

import app.usecase2.GetVehicleEventUseCase
import gh.o_2

class GetVehicleEventToken : o_2<GetVehicleEventUseCase>()
