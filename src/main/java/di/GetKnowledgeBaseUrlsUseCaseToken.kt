/*
 * Pins GetKnowledgeBaseUrlsUseCase as the type argument kept in the superclass.
 */
package di

import types.TypeReference
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase

class GetKnowledgeBaseUrlsUseCaseToken : TypeReference<GetKnowledgeBaseUrlsUseCase>()
