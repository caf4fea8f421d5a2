/*
 * Keeps GetChainOfOrdersFilterStateUseCase as the generic superclass argument, surviving erasure.
 */
package app.di

import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import types.TypeReference

class ServiceTypeToken53 : TypeReference<GetChainOfOrdersFilterStateUseCase>()
