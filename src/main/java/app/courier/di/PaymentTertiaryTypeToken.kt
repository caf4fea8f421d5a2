/*
 * Fixes o_2's type argument to ObserveCourierBalanceOnFirstFleetUseCase, which is retained in the
 * superclass signature.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierBalanceOnFirstFleetUseCase
import gh.o_2

class PaymentTertiaryTypeToken : o_2<ObserveCourierBalanceOnFirstFleetUseCase>()
