/*
 * Empty o_2 subclass whose only content is its GetKnowledgeBaseUrlsUseCase type argument.
 */
package app.di

import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import gh.o_2

class KnowledgeBaseUrlsTypeToken : o_2<GetKnowledgeBaseUrlsUseCase>()
