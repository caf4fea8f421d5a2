/*
 * Fixes GetKnowledgeBaseUrlsUseCase as the type argument of an o_2 subclass.
 */
package app.di

import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import gh.o_2

class TypeTokenIm : o_2<GetKnowledgeBaseUrlsUseCase>()
