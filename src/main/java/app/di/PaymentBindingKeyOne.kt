/*
 * Subclassing keeps GetEnabledEtherFiltersCountUseCase in the o_2 superclass signature despite
 * erasure.
 */
package app.di

import app.domain.filters.GetEnabledEtherFiltersCountUseCase
import gh.o_2

class PaymentBindingKeyOne : o_2<GetEnabledEtherFiltersCountUseCase>()
