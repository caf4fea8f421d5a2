/*
 * Bodiless o_2 subclass with the type argument DisableAllOrderFiltersUseCase.
 */
package app.di

import app.domain.filters.DisableAllOrderFiltersUseCase
import gh.o_2

internal class DisableAllOrderFiltersUseCaseToken : o_2<DisableAllOrderFiltersUseCase>()
