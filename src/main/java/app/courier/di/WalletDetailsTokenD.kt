/*
 * An empty subclass of o_2, with GetCourierReplenishmentPaymentMethodsUseCase as its type
 * argument.
 */
package app.courier.di

import app.courier.usecase.GetCourierReplenishmentPaymentMethodsUseCase
import gh.o_2

class WalletDetailsTokenD : o_2<GetCourierReplenishmentPaymentMethodsUseCase>()
