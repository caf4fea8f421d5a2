package app.di

import app.usecase2.GetVehicleEventUseCase
import gh.o_2

// Token for resolving: app.usecase2.GetVehicleEventUseCase
class GetVehicleEventUseCaseToken : o_2<GetVehicleEventUseCase>()
