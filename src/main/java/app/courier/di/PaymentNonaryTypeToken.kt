/*
 * Fixes o_2's type argument to GetCourierCountryCodeUseCase, which stays readable past erasure.
 */
package app.courier.di

import app.courier.usecase.GetCourierCountryCodeUseCase
import gh.o_2

class PaymentNonaryTypeToken : o_2<GetCourierCountryCodeUseCase>()
