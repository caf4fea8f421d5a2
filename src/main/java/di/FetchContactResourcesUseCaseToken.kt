/*
 * Captures FetchContactResourcesUseCase as the type argument of its TypeReference superclass.
 */
package di

import types.TypeReference
import app.usecase.contacts.FetchContactResourcesUseCase

class FetchContactResourcesUseCaseToken : TypeReference<FetchContactResourcesUseCase>()
