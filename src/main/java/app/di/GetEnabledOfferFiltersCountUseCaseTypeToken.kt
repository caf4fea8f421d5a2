/*
 * Subclasses o_2 with GetEnabledOfferFiltersCountUseCase, keeping the argument past erasure.
 */
package app.di

import app.domain.filters.GetEnabledOfferFiltersCountUseCase
import gh.o_2

class GetEnabledOfferFiltersCountUseCaseTypeToken : o_2<GetEnabledOfferFiltersCountUseCase>()
