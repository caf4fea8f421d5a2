/*
 * Subclassing with DisableAllOrderOfferFiltersUseCase stores that argument in the generic
 * superclass signature.
 */
package app.di

import app.domain.filters.DisableAllOrderOfferFiltersUseCase
import gh.o_2

class DisableOrderOfferFiltersTypeToken : o_2<DisableAllOrderOfferFiltersUseCase>()
