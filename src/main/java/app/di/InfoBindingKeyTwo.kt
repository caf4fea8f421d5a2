/*
 * Subclassing keeps GetKnowledgeBaseUrlsUseCase in the superclass signature despite erasure.
 */
package app.di

import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import gh.o_2

class InfoBindingKeyTwo : o_2<GetKnowledgeBaseUrlsUseCase>()
