/*
 * Subclassing TypeReference records GetEnabledEtherFiltersCountUseCase in this class's generic
 * superclass signature.
 */
package app.di

import app.domain.filters.GetEnabledEtherFiltersCountUseCase
import gh.TypeReference

class BindingToken092 : TypeReference<GetEnabledEtherFiltersCountUseCase>()
