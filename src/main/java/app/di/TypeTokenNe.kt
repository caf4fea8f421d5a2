/*
 * Empty TypeReference subclass pinning GetKnowledgeBaseUrlsUseCase as its generic argument.
 */
package app.di

import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import types.TypeReference

class TypeTokenNe : TypeReference<GetKnowledgeBaseUrlsUseCase>()
