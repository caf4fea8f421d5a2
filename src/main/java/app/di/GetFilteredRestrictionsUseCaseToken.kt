package app.di

import app.usecase2.GetFilteredRestrictionsUseCase
import gh.o_2

// Token for resolving: app.usecase2.GetFilteredRestrictionsUseCase
internal class GetFilteredRestrictionsUseCaseToken : o_2<GetFilteredRestrictionsUseCase>()
