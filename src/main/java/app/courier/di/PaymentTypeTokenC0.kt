/*
 * Fixes o_2's type argument to GetCourierCityNameUseCase, which stays readable past erasure.
 */
package app.courier.di

import app.courier.usecase.GetCourierCityNameUseCase
import gh.o_2

class PaymentTypeTokenC0 : o_2<GetCourierCityNameUseCase>()
