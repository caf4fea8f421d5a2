/*
 * Extends o_2 with GetReplenishmentPaymentMethodsUseCase as a concrete argument kept in the
 * signature.
 */
package app.di

import app.usecase2.GetReplenishmentPaymentMethodsUseCase
import gh.o_2

class U0TypeToken2 : o_2<GetReplenishmentPaymentMethodsUseCase>()
