/*
 * Type argument is GetVehicleIdUseCase; the class itself adds no members.
 */
package app.di

import app.usecase2.GetVehicleIdUseCase
import gh.o_2

public class GetVehicleIdUseCaseToken : o_2<GetVehicleIdUseCase>()
