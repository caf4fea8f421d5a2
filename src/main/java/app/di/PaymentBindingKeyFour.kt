/*
 * Subclassing keeps GetEnabledOfferFiltersCountUseCase in the o_2 superclass signature despite
 * erasure.
 */
package app.di

import app.domain.filters.GetEnabledOfferFiltersCountUseCase
import gh.o_2

class PaymentBindingKeyFour : o_2<GetEnabledOfferFiltersCountUseCase>()
