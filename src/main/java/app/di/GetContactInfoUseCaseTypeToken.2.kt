/*
 * Subclasses TypeReference with GetContactInfoUseCase as its fixed type argument.
 */
package app.di

import app.usecase.contacts.GetContactInfoUseCase
import types.TypeReference

class GetContactInfoUseCaseTypeToken : TypeReference<GetContactInfoUseCase>()
