/*
 * Fixes o_2's type argument to GetCourierActiveOrderIdUseCase, which stays readable past erasure.
 */
package app.courier.di

import app.courier.usecase.GetCourierActiveOrderIdUseCase
import gh.o_2

class PaymentTypeTokenE0 : o_2<GetCourierActiveOrderIdUseCase>()
