/*
 * Subclasses o_2, fixing its type argument to GetEnabledOfferFiltersCountUseCase.
 */
package app.di

import app.domain.filters.GetEnabledOfferFiltersCountUseCase
import gh.o_2

class MainGetEnabledOfferFiltersCountUseCaseKey : o_2<GetEnabledOfferFiltersCountUseCase>()
