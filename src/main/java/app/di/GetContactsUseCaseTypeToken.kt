/*
 * Subclasses o_2 with GetContactsUseCase, fixing that type in the superclass.
 */
package app.di

import app.usecase.contacts.GetContactsUseCase
import gh.o_2

class GetContactsUseCaseTypeToken : o_2<GetContactsUseCase>()
