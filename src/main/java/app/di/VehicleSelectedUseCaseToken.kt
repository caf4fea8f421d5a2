package app.di

import app.usecase2.VehicleSelectedUseCase
import gh.o_2

// Token for resolving: app.usecase2.VehicleSelectedUseCase
class VehicleSelectedUseCaseToken : o_2<VehicleSelectedUseCase>()
