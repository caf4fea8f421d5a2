/*
 * Pins GetContactsUseCase as the type carried by this TypeReference subclass.
 */
package di

import types.TypeReference
import app.usecase.contacts.GetContactsUseCase

class GetContactsUseCaseToken : TypeReference<GetContactsUseCase>()
