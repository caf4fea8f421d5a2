package app.di

import app.urls.GetBaseUrlUseCase
import gh.o_2

// Token for resolving: app.urls.GetBaseUrlUseCase
class GetBaseUrlUseCaseToken : o_2<GetBaseUrlUseCase>()
