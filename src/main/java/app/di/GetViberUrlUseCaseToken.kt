package app.di

import app.usecase.contacts.GetViberUrlUseCase
import gh.o_2

// Token for resolving: app.usecase.contacts.GetViberUrlUseCase
class GetViberUrlUseCaseToken : o_2<GetViberUrlUseCase>()
