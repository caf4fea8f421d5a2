/*
 * Lets Kodein build CourierAcceptOfferOrderUseCase, resolving acceptOrderSection and then
 * activeOrderSection from the container, in that order.
 */
package app.courier.di

import app.courier.order.CourierAcceptOfferOrderUseCase
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Kodein provider for CourierAcceptOfferOrderUseCase. It needs both the offer-order and courier-orders
 * APIs.
 */
@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingK0` : Function1<NoArgBindingDI<Any>, CourierAcceptOfferOrderUseCase> {
  /**
   * TypeTokenK0A and TypeTokenK0B give the two generic types, and both lookups use a null tag. If
   * either has no untagged binding, Kodein throws before the use case is created, and any
   * dependency already resolved is simply dropped.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): CourierAcceptOfferOrderUseCase = CourierAcceptOfferOrderUseCase(
      acceptOrderSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenK0A().superType) as JVMTypeToken<DriverApi.OfferOrderApi>, DriverApi.OfferOrderApi::class.java), null),
      activeOrderSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenK0B().superType) as JVMTypeToken<DriverApi.CourierOrdersApi>, DriverApi.CourierOrdersApi::class.java), null)
  )
}
