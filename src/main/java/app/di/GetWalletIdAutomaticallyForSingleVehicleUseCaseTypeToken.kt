/*
 * o_2 subclass bound to GetWalletIdAutomaticallyForSingleVehicleUseCase.
 */
package app.di

import app.usecase2.GetWalletIdAutomaticallyForSingleVehicleUseCase
import gh.o_2

class GetWalletIdAutomaticallyForSingleVehicleUseCaseTypeToken : o_2<GetWalletIdAutomaticallyForSingleVehicleUseCase>()
