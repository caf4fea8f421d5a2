/*
 * Subclasses o_2 with GetEnabledEtherFiltersCountUseCase as its type argument; no body.
 */
package app.di

import app.domain.filters.GetEnabledEtherFiltersCountUseCase
import gh.o_2

class TypeToken32 : o_2<GetEnabledEtherFiltersCountUseCase>()
