package app.di

import app.usecase2.SubscribeOnOrderSuspendedUseCase
import gh.o_2

// Token for resolving: app.usecase2.SubscribeOnOrderSuspendedUseCase
internal class SubscribeOnOrderSuspendedUseCaseToken : o_2<SubscribeOnOrderSuspendedUseCase>()
