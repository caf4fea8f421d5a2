/*
 * Fixes ObserveOrderFiltersIsEnabledUseCase as the o_2 generic argument.
 */
package app.di

import app.domain.filters.ObserveOrderFiltersIsEnabledUseCase
import gh.o_2

class ObserveOrderFiltersIsEnabledUseCaseTypeToken : o_2<ObserveOrderFiltersIsEnabledUseCase>()
