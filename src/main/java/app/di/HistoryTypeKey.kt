/*
 * Subclasses o_2 with GetKnowledgeBaseUrlsUseCase as its type argument, adding nothing.
 */
package app.di

import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import gh.o_2

internal class HistoryTypeKey : o_2<GetKnowledgeBaseUrlsUseCase>()
