/*
 * Empty o_2 subclass with ReleaseVehicleUseCase as its type argument and no members.
 */
package app.di

import app.usecase2.ReleaseVehicleUseCase
import gh.o_2

class ReleaseVehicleUseCaseToken : o_2<ReleaseVehicleUseCase>()
