/*
 * Supplies a new PaymentSystemChecker on every invoke without reading the provider argument.
 */
package app.di

import app.payment3.PaymentSystemChecker
import eh.j
import kotlin.jvm.internal.Lambda

class ProvidePaymentSystemChecker : Lambda<PaymentSystemChecker>(1), Function1<j, PaymentSystemChecker> {
    override fun invoke(provider: j): PaymentSystemChecker {
        return PaymentSystemChecker()
    }
}
