/*
 * Fixes GetChainOfOrdersFilterStateUseCase as the o_2 type argument in a named subclass.
 */
package app.di

import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import gh.o_2

class PaymentBindingKeySix : o_2<GetChainOfOrdersFilterStateUseCase>()
