/*
 * Concrete TypeReference subclass capturing ObserveEnabledOfferFiltersStateUseCase as its type
 * argument.
 */
package app.di

import app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
import types.TypeReference

class ObserveEnabledOfferFiltersStateUseCaseTypeToken  : TypeReference<ObserveEnabledOfferFiltersStateUseCase>()
