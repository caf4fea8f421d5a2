/*
 * Subclasses o_2, fixing its type argument to DisableAllOrderOfferFiltersUseCase.
 */
package app.di

import app.domain.filters.DisableAllOrderOfferFiltersUseCase
import gh.o_2

class MainDisableAllOrderOfferFiltersUseCaseKey : o_2<DisableAllOrderOfferFiltersUseCase>()
