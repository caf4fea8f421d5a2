/*
 * Captures GetKnowledgeBaseUrlsUseCase in the superclass signature, which erasure would otherwise
 * drop.
 */
package app.di

import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import types.TypeReference

class ServiceTypeToken48 : TypeReference<GetKnowledgeBaseUrlsUseCase>()
