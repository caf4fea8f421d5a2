/*
 * Empty subclass of o_2 carrying only the GetKnowledgeBaseUrlsUseCase type argument.
 */
package app.di

import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import gh.o_2

class GetKnowledgeBaseUrlsType : o_2<GetKnowledgeBaseUrlsUseCase>()
