package app.di

import app.usecase2.ObserveActiveRestrictionsUseCase
import gh.o_2

// Token for resolving: app.usecase2.ObserveActiveRestrictionsUseCase
class ObserveActiveRestrictionsUseCaseToken : o_2<ObserveActiveRestrictionsUseCase>()
