/*
 * Creates a new CompletePayment3dsCheckUseCase on every invocation from a single PaymentsApi2
 * lookup; BindingToken20 fixes that same type.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.CompletePayment3dsCheckUseCase
import eh.j
import gh.d_2
import gh.r_2

public class SingleServiceFactoryD : Function1<j, Any?> {
  override fun invoke(providerScope: j): Any? {
    return CompletePayment3dsCheckUseCase(providerScope.c().d(d_2(r_2.d(CompletePaymentPaymentsApiToken().a()),
        DriverApi.PaymentsApi2::class.java), null))
  }
}
