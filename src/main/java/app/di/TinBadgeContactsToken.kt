/*
 * Empty o_2 subclass carrying GetContactsUseCase as its type argument.
 */
package app.di

import app.usecase.contacts.GetContactsUseCase
import gh.o_2

class TinBadgeContactsToken : o_2<GetContactsUseCase>()
