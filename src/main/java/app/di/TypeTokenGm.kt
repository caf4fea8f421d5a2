/*
 * Subclasses o_2 with GetContactsUseCase as its fixed type argument.
 */
package app.di

import app.usecase.contacts.GetContactsUseCase
import gh.o_2

class TypeTokenGm : o_2<GetContactsUseCase>()
