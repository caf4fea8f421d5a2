/*
 * Records ObserveEnabledOrderFiltersUseCase as the concrete argument in the superclass.
 */
package di

import types.TypeReference
import app.domain.filters.ObserveEnabledOrderFiltersUseCase

class ObserveEnabledOrderFiltersUseCaseToken : TypeReference<ObserveEnabledOrderFiltersUseCase>()
