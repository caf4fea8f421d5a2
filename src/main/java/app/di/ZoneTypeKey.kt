/*
 * Subclasses o_2 with VehicleSelectedUseCase as its type argument, adding nothing.
 */
package app.di

import app.usecase2.VehicleSelectedUseCase
import gh.o_2

internal class ZoneTypeKey : o_2<VehicleSelectedUseCase>()
