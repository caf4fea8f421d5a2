/*
 * Subclasses o_2 with type argument GetVehicleUseCase2 and adds no members.
 */
package app.di

import app.usecase2.GetVehicleUseCase2
import gh.o_2

public class GetVehicleUseCase2Token : o_2<GetVehicleUseCase2>()
