/*
 * Subclasses o_2 with GetContactsUseCase as its type argument, adding nothing.
 */
package app.di

import app.usecase.contacts.GetContactsUseCase
import gh.o_2

internal class ReceiptTypeKey : o_2<GetContactsUseCase>()
