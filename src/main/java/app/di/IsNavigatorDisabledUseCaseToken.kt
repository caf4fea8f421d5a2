package app.di

import navigator.usecase.IsNavigatorDisabledUseCase
import gh.o_2

// Token for resolving: navigator.usecase.IsNavigatorDisabledUseCase
class IsNavigatorDisabledUseCaseToken : o_2<IsNavigatorDisabledUseCase>()
