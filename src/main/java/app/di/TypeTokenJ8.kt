/*
 * Names GetKnowledgeBaseUrlsUseCase through its o_2 superclass's generic argument.
 */
package app.di

import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import gh.o_2

class TypeTokenJ8 : o_2<GetKnowledgeBaseUrlsUseCase>()
