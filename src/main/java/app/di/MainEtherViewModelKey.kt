/*
 * Subclasses o_2 with GetKnowledgeBaseUrlsUseCase, shared with two sibling classes.
 */
package app.di

import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import gh.o_2

class MainEtherViewModelKey : o_2<GetKnowledgeBaseUrlsUseCase>()
