package app.di

import app.profile.FetchProfileInfoUseCase
import gh.o_2

// Token for resolving: app.profile.FetchProfileInfoUseCase
class FetchProfileInfoUseCaseToken : o_2<FetchProfileInfoUseCase>()
