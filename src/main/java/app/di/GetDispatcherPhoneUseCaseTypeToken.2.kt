/*
 * Subclasses TypeReference with GetDispatcherPhoneUseCase as its fixed type argument.
 */
package app.di

import app.usecase.contacts.GetDispatcherPhoneUseCase
import types.TypeReference

class GetDispatcherPhoneUseCaseTypeToken : TypeReference<GetDispatcherPhoneUseCase>()
