/*
 * Subclasses TypeReference with GetContactsUseCase as its fixed type argument.
 */
package app.di

import app.usecase.contacts.GetContactsUseCase
import types.TypeReference

class GetContactsUseCaseTypeToken : TypeReference<GetContactsUseCase>()
