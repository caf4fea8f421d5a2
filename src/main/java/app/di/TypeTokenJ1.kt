/*
 * Keeps GetWalletIdAutomaticallyForSingleVehicleUseCase as the o_2 type argument past erasure by
 * subclassing.
 */
package app.di

import app.usecase2.GetWalletIdAutomaticallyForSingleVehicleUseCase
import gh.o_2

class TypeTokenJ1 : o_2<GetWalletIdAutomaticallyForSingleVehicleUseCase>()
