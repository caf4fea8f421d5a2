package app.di

import app.usecase.contacts.GetContactsUseCase
import gh.o_2

// Token for resolving: app.usecase.contacts.GetContactsUseCase
class GetContactsUseCaseToken : o_2<GetContactsUseCase>()
