/*
 * Records DisableAllOrderFiltersUseCase as the superclass type argument, past erasure.
 */
package app.di

import app.domain.filters.DisableAllOrderFiltersUseCase
import types.TypeReference

class ServiceTypeToken35 : TypeReference<DisableAllOrderFiltersUseCase>()
