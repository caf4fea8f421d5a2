/*
 * Token carrying ObserveEnabledEtherFiltersStateUseCase as its TypeReference type argument.
 */
package di

import types.TypeReference
import app.domain.filters.ObserveEnabledEtherFiltersStateUseCase

class ObserveEnabledEtherFiltersStateUseCaseToken : TypeReference<ObserveEnabledEtherFiltersStateUseCase>()
