/*
 * Creates a PayoneerPayeeDeleter over the PaymentsApi2 binding, passed as paymentSection; the
 * caller receives it typed as Any.
 */
package app.di

import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.payment3.PayoneerPayeeDeleter

class ProviderFactory12 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        return PayoneerPayeeDeleter(
            paymentSection = scope.instance<DriverApi.PaymentsApi2>(),
        )
    }
}
