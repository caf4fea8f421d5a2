/*
 * A concrete subclass lets reflection read GetContactsUseCase from its parameterized superclass at
 * runtime.
 */
package app.di

import app.usecase.contacts.GetContactsUseCase
import gh.o_2

class GetContactsTypeToken : o_2<GetContactsUseCase>()
