/*
 * PaymentBindingKeyThree declares the same UpdateChainOfOrdersFilterStateUseCase argument as a
 * separate class.
 */
package app.di

import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import gh.o_2

class PaymentBindingKeyFive : o_2<UpdateChainOfOrdersFilterStateUseCase>()
