/*
 * Builds a new PaymentSubmitter from what provider.c().d returns for a fresh
 * PaymentSubmitterPaymentsApiToken and the PaymentsApi2 class.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.PaymentSubmitter
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) matches invoke's arity of one.
 */
class ProvidePaymentSubmitter : Lambda<PaymentSubmitter>(1), Function1<j, PaymentSubmitter> {
    override fun invoke(provider: j): PaymentSubmitter {
        return PaymentSubmitter(
            provider.c().d(
                d_2(
                    r_2.d(PaymentSubmitterPaymentsApiToken().a()),
                    DriverApi.PaymentsApi2::class.java,
                ),
                null
            ),
        )
    }
}
