package app.di

import app.usecase2.GetActiveOrdersUseCase
import gh.o_2

// Token for resolving: app.usecase2.GetActiveOrdersUseCase
class GetActiveOrdersUseCaseToken : o_2<GetActiveOrdersUseCase>()
