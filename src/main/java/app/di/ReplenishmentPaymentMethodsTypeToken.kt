/*
 * A named subclass keeps GetReplenishmentPaymentMethodsUseCase as its superclass type argument at
 * runtime.
 */
package app.di

import app.usecase2.GetReplenishmentPaymentMethodsUseCase
import gh.o_2

class ReplenishmentPaymentMethodsTypeToken : o_2<GetReplenishmentPaymentMethodsUseCase>()
