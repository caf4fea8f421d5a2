/*
 * Builds a new PayWithCardUseCase per invoke from one scope lookup made with
 * PayWithCardPaymentsApiTypeToken and DriverApi.PaymentsApi2.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.PayWithCardUseCase
import eh.j
import gh.d_2
import gh.r_2

class PayWithCardUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        return PayWithCardUseCase(
            scope.c().d(d_2(r_2.d(PayWithCardPaymentsApiTypeToken().a()), DriverApi.PaymentsApi2::class.java), null)
        )
    }
}
