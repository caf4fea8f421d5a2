/*
 * Captures GetBaseUrlUseCase as the superclass type argument so erasure cannot drop it.
 */
package app.di

import app.urls.GetBaseUrlUseCase
import types.TypeReference

class ServiceTypeToken07 : TypeReference<GetBaseUrlUseCase>()
