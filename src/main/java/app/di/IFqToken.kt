/*
 * o_2 subclass with the type argument GetOrderFiltersCountUseCase; it has no members.
 */
package app.di

import app.domain.filters.GetOrderFiltersCountUseCase
import gh.o_2

internal class GetOrderFiltersCountUseCaseToken : o_2<GetOrderFiltersCountUseCase>()
