/*
 * Subclasses o_2 with GetKnowledgeBaseUrlsUseCase, which KnowledgeBaseUrlsTypeKey also passes.
 */
package app.di

import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import gh.o_2

class GetKnowledgeBaseUrlsTypeToken : o_2<GetKnowledgeBaseUrlsUseCase>()
