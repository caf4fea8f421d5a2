/*
 * Fixes o_2's type argument to ObserveCourierActiveOrdersUseCase, which stays readable past
 * erasure.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierActiveOrdersUseCase
import gh.o_2

class PaymentQuaternaryTypeToken : o_2<ObserveCourierActiveOrdersUseCase>()
