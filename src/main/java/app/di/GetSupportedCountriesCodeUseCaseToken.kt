package app.di

import app.usecase2.GetSupportedCountriesCodeUseCase
import gh.o_2

// Token for resolving: app.usecase2.GetSupportedCountriesCodeUseCase
class GetSupportedCountriesCodeUseCaseToken : o_2<GetSupportedCountriesCodeUseCase>()
