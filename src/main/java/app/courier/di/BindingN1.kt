/*
 * Supplies GetCourierTrackingNumbersUseCase to Kodein with an IO dispatcher and the container's
 * DriverApi.CourierOrdersApi.
 */
package app.courier.di

import app.courier.usecase.GetCourierTrackingNumbersUseCase
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingN1` : Function1<NoArgBindingDI<Any>, GetCourierTrackingNumbersUseCase> {
  /**
   * ioDispatcher is evaluated first, via getIoDispatcher on the same bindProvider.
   * activeOrderSection follows, via TypeTokenN1 and an untagged lookup, and Kodein throws if
   * CourierOrdersApi has no such binding.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): GetCourierTrackingNumbersUseCase =
      GetCourierTrackingNumbersUseCase(ioDispatcher = getIoDispatcher(bindProvider), activeOrderSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenN1().superType) as JVMTypeToken<DriverApi.CourierOrdersApi>, DriverApi.CourierOrdersApi::class.java), null))
}
