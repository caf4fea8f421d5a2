/*
 * Carries ReleaseVehicleUseCase as the retained type argument of o_2.
 */
package app.di

import app.usecase2.ReleaseVehicleUseCase
import gh.o_2

class TypeTokenJg : o_2<ReleaseVehicleUseCase>()
