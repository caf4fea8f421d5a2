/*
 * Extends o_2 with GetContactsUseCase as a concrete argument kept in its superclass signature.
 */
package app.di

import app.usecase.contacts.GetContactsUseCase
import gh.o_2

class HpCTypeToken : o_2<GetContactsUseCase>()
