/*
 * Subclasses o_2, fixing its type argument to ObserveEnabledOfferFiltersStateUseCase.
 */
package app.di

import app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
import gh.o_2

class MainObserveEnabledOfferFiltersStateUseCaseKey : o_2<ObserveEnabledOfferFiltersStateUseCase>()
