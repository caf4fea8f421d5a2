/*
 * Subclasses TypeReference with ObserveEnabledOfferFiltersStateUseCase as type argument; no
 * members.
 */
package app.di

import app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
import gh.TypeReference

class ObserveEnabledOfferFiltersStateToken : TypeReference<ObserveEnabledOfferFiltersStateUseCase>()
