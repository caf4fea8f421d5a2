package app.di

import app.usecase2.GetFleetIdByWalletIdUseCase
import gh.o_2

// Token for resolving: app.usecase2.GetFleetIdByWalletIdUseCase
class GetFleetIdByWalletIdUseCaseToken : o_2<GetFleetIdByWalletIdUseCase>()
