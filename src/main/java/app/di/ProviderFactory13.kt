/*
 * Creates a PaymentDataUseCase over the PaymentsApi2 binding, passed as paymentSection, returning
 * a new instance as Any.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.PaymentDataUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class ProviderFactory13 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        return PaymentDataUseCase(
            paymentSection = scope.instance<DriverApi.PaymentsApi2>(),
        )
    }
}
