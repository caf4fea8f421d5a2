/*
 * Keeps FetchContactResourcesUseCase as the superclass type argument, readable despite erasure.
 */
package app.di

import app.usecase.contacts.FetchContactResourcesUseCase
import types.TypeReference

class ServiceTypeToken29 : TypeReference<FetchContactResourcesUseCase>()
