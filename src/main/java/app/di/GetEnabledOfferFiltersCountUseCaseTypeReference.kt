/*
 * Declares an empty o_2 subclass bound to the GetEnabledOfferFiltersCountUseCase type argument.
 */
package app.di

import app.domain.filters.GetEnabledOfferFiltersCountUseCase
import gh.o_2

class GetEnabledOfferFiltersCountUseCaseTypeReference : o_2<GetEnabledOfferFiltersCountUseCase>()
