/*
 * Builds a GooglePayRequestLoader around the PaymentsApi2 resolved from the ProviderScope, keyed
 * by GooglePayRequestPaymentsApiToken's generic supertype and the raw class.
 */
package di

import binding.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.payment3.GooglePayRequestLoader
import app.driver2.DriverApi

class GooglePayRequestLoaderFactory : Lambda<Any>(1), Function1<ProviderScope, Any> {
    override fun invoke(provider: ProviderScope): Any {
        val paymentsApi = provider.direct().instance(
            TypeKey(TypeReferences.typeToken(GooglePayRequestPaymentsApiToken().superType()), DriverApi.PaymentsApi2::class.java),
            null,
        )
        // The payments API is passed in as paymentSection.
        return GooglePayRequestLoader(
            paymentSection = paymentsApi,
        )
    }
}
