/*
 * Subclasses o_2 with GetContactsUseCase, the same argument LoginContactsToken uses.
 */
package app.di

import app.usecase.contacts.GetContactsUseCase
import gh.o_2

class MainGetContactsUseCaseKey : o_2<GetContactsUseCase>()
