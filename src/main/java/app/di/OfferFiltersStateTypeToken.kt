/*
 * Empty o_2 subclass whose only content is its ObserveEnabledOfferFiltersStateUseCase type
 * argument.
 */
package app.di

import app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
import gh.o_2

class OfferFiltersStateTypeToken : o_2<ObserveEnabledOfferFiltersStateUseCase>()
