/*
 * Fixes o_2's type argument to GetCourierHighDemandAreasUseCase, which stays readable past
 * erasure.
 */
package app.courier.di

import app.courier.usecase.GetCourierHighDemandAreasUseCase
import gh.o_2

class PaymentUnvigesimalTypeToken : o_2<GetCourierHighDemandAreasUseCase>()
