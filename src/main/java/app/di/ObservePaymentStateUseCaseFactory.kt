/*
 * Builds an ObservePaymentStateUseCase whose paymentSection is the DriverApi.PaymentsApi2 from
 * provider.c().d for PaymentsApi2FifthToken with null.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.ObservePaymentStateUseCase
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.usecase2.ObservePaymentStateUseCase -- app.usecase2.ObservePaymentStateUseCase
class ObservePaymentStateUseCaseFactory : Function1<j, ObservePaymentStateUseCase> {
  override fun invoke(provider: j): ObservePaymentStateUseCase {
    // The PaymentCardAdder and RefillPayoneerUseCase factories use the Sixth and Fourth tokens for
    // this same type.
    return ObservePaymentStateUseCase(
      paymentSection = provider.c().d(
        d_2(
          r_2.d(PaymentsApi2FifthToken().a()),
          DriverApi.PaymentsApi2::class.java
        ),
        null
      )
    )
  }
}
