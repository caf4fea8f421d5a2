/*
 * Concrete TypeReference subclass capturing GetContactInfoUseCase as the type argument.
 */
package app.di

import app.usecase.contacts.GetContactInfoUseCase
import types.TypeReference

class GetContactInfoUseCaseTypeToken  : TypeReference<GetContactInfoUseCase>()
