package app.di

import driver.idle.ObserveIdleStatusUseCase
import gh.o_2

// Token for resolving: driver.idle.ObserveIdleStatusUseCase
class ObserveIdleStatusUseCaseToken : o_2<ObserveIdleStatusUseCase>()
