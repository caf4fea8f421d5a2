/*
 * Subclasses o_2, fixing its type argument to GetContactsUseCase.
 */
package app.di

import app.usecase.contacts.GetContactsUseCase
import gh.o_2

class LoginContactsToken : o_2<GetContactsUseCase>()
