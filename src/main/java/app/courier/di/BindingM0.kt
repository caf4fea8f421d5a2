/*
 * Lets Kodein build CourierRejectOfferOrderUseCase, filling acceptOrderSection and then
 * activeOrderSection from the container.
 */
package app.courier.di

import app.courier.order.CourierRejectOfferOrderUseCase
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Kodein provider for CourierRejectOfferOrderUseCase. It takes the same two APIs as
 * AcceptOfferOrderUseCase.
 */
@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingM0` : Function1<NoArgBindingDI<Any>, CourierRejectOfferOrderUseCase> {
  /**
   * The lookups mirror BindingK0 but use their own token classes, TypeTokenM0A and TypeTokenM0B,
   * so editing the token classes of one binding leaves the other unchanged. Both casts are
   * unchecked, and both lookups pass a null tag.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): CourierRejectOfferOrderUseCase = CourierRejectOfferOrderUseCase(
      acceptOrderSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenM0A().superType) as JVMTypeToken<DriverApi.OfferOrderApi>, DriverApi.OfferOrderApi::class.java), null),
      activeOrderSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenM0B().superType) as JVMTypeToken<DriverApi.CourierOrdersApi>, DriverApi.CourierOrdersApi::class.java), null)
  )
}
