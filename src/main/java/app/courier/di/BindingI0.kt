/*
 * Connects ObserveCourierOfferOrderRejectionsUseCase to Kodein, filling its acceptOrderSection
 * parameter from the container.
 */
package app.courier.di

import app.courier.order.ObserveCourierOfferOrderRejectionsUseCase
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Kodein provider for ObserveCourierOfferOrderRejectionsUseCase, wired to the untagged DriverApi.OfferOrderApi
 * binding.
 */
@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingI0` : Function1<NoArgBindingDI<Any>, ObserveCourierOfferOrderRejectionsUseCase> {
  /**
   * Each call repeats the lookup through directDI, so whether instances are shared depends on how
   * OfferOrderApi itself is bound. TypeTokenI0 must keep naming that type because the cast is
   * unchecked.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): ObserveCourierOfferOrderRejectionsUseCase = ObserveCourierOfferOrderRejectionsUseCase(
      acceptOrderSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenI0().superType) as JVMTypeToken<DriverApi.OfferOrderApi>, DriverApi.OfferOrderApi::class.java), null)
  )
}
