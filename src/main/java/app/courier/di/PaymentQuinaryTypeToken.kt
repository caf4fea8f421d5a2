/*
 * Fixes o_2's type argument to ObserveCourierOfferOrderUseCase, which stays readable past erasure.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierOfferOrderUseCase
import gh.o_2

class PaymentQuinaryTypeToken : o_2<ObserveCourierOfferOrderUseCase>()
