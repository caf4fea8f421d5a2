/*
 * Fixes GetContactsUseCase as the o_2 type argument in a named subclass.
 */
package app.di

import app.usecase.contacts.GetContactsUseCase
import gh.o_2

class NotificationBindingKeyOne : o_2<GetContactsUseCase>()
