/*
 * Builds a PaymentCardAdder whose paymentSection is the DriverApi.PaymentsApi2 returned by
 * provider.c().d for PaymentsApi2SixthToken with null.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.PaymentCardAdder
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.payment3.PaymentCardAdder -- app.payment3.PaymentCardAdder
class PaymentCardAdderFactory : Function1<j, PaymentCardAdder> {
  override fun invoke(provider: j): PaymentCardAdder {
    // One new adder per invoke; nothing is kept.
    return PaymentCardAdder(
      paymentSection = provider.c().d(
        d_2(
          r_2.d(PaymentsApi2SixthToken().a()),
          DriverApi.PaymentsApi2::class.java
        ),
        null
      )
    )
  }
}
