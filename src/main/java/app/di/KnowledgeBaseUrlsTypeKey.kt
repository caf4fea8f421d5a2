/*
 * Subclasses o_2 with GetKnowledgeBaseUrlsUseCase, an argument two sibling classes share.
 */
package app.di

import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import gh.o_2

class KnowledgeBaseUrlsTypeKey : o_2<GetKnowledgeBaseUrlsUseCase>()
