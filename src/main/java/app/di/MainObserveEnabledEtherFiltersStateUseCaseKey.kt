/*
 * Subclasses o_2, fixing its type argument to ObserveEnabledEtherFiltersStateUseCase.
 */
package app.di

import app.domain.filters.ObserveEnabledEtherFiltersStateUseCase
import gh.o_2

class MainObserveEnabledEtherFiltersStateUseCaseKey : o_2<ObserveEnabledEtherFiltersStateUseCase>()
