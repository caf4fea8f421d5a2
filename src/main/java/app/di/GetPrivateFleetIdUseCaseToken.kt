package app.di

import fleets.GetPrivateFleetIdUseCase
import gh.o_2

// Token for resolving: fleets.GetPrivateFleetIdUseCase
class GetPrivateFleetIdUseCaseToken : o_2<GetPrivateFleetIdUseCase>()
