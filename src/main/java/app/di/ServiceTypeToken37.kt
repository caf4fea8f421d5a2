/*
 * Subclassing records GetOrderFiltersCountUseCase as the superclass type argument, surviving
 * erasure.
 */
package app.di

import app.domain.filters.GetOrderFiltersCountUseCase
import types.TypeReference

class ServiceTypeToken37 : TypeReference<GetOrderFiltersCountUseCase>()
