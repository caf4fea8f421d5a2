/*
 * Empty o_2 subclass; ContactInfoTypeToken is a separate class, same type argument.
 */
package app.di

import app.usecase.contacts.GetContactInfoUseCase
import gh.o_2

class ContactsTypeKey : o_2<GetContactInfoUseCase>()
