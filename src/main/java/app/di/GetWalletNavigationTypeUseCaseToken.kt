package app.di

import app.usecase2.GetWalletNavigationTypeUseCase
import gh.o_2

// Token for resolving: app.usecase2.GetWalletNavigationTypeUseCase
class GetWalletNavigationTypeUseCaseToken : o_2<GetWalletNavigationTypeUseCase>()
