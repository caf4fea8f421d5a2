/*
 * Internal provider creating ObserveOfferOrderRejectionsUseCase, with the
 * DriverApi.OrderAcceptanceApi binding passed in as acceptOrderSection.
 */
package app.di

import acceptorder.ObserveOfferOrderRejectionsUseCase
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal class ObserveOfferOrderRejectionsProvider : (NoArgBindingDI<Any>) -> ObserveOfferOrderRejectionsUseCase {

    /**
     * Resolves the api untagged on every call, so the binding's own scope decides whether
     * instances are shared.
     */
    override fun invoke(provider: NoArgBindingDI<Any>): ObserveOfferOrderRejectionsUseCase = ObserveOfferOrderRejectionsUseCase(
        acceptOrderSection = provider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(OrderAcceptanceApiTypeToken().superType) as JVMTypeToken<DriverApi.OrderAcceptanceApi>, DriverApi.OrderAcceptanceApi::class.java), null)
    )
}
