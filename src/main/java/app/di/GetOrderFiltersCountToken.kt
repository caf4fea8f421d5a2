/*
 * Subclasses TypeReference with GetOrderFiltersCountUseCase as type argument; no members.
 */
package app.di

import app.domain.filters.GetOrderFiltersCountUseCase
import gh.TypeReference

class GetOrderFiltersCountToken : TypeReference<GetOrderFiltersCountUseCase>()
