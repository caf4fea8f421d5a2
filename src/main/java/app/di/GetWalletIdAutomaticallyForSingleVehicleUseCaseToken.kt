package app.di

import app.usecase2.GetWalletIdAutomaticallyForSingleVehicleUseCase
import gh.o_2

// Token for resolving: app.usecase2.GetWalletIdAutomaticallyForSingleVehicleUseCase
class GetWalletIdAutomaticallyForSingleVehicleUseCaseToken : o_2<GetWalletIdAutomaticallyForSingleVehicleUseCase>()
