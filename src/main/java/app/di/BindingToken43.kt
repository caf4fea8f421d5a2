/*
 * Fixes o_2's type argument to GetEditVehicleUrlUseCase; declares no members.
 */
package app.di

import vehicle.GetEditVehicleUrlUseCase
import gh.o_2

public class BindingToken43 : o_2<GetEditVehicleUrlUseCase>()
