/*
 * Supplies CourierActiveOrderUseCase to Kodein, built on the container's untagged
 * DriverApi.CourierOrdersApi.
 */
package app.courier.di

import app.courier.usecase.CourierActiveOrderUseCase
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingJ1` : Function1<NoArgBindingDI<Any>, CourierActiveOrderUseCase> {
  /**
   * The lookup has the same shape as BindingJ0 but goes through its own TypeTokenJ1. directDI is
   * queried on every invocation, so sharing follows the scope of the CourierOrdersApi binding.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): CourierActiveOrderUseCase = CourierActiveOrderUseCase(activeOrderSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenJ1().superType) as JVMTypeToken<DriverApi.CourierOrdersApi>, DriverApi.CourierOrdersApi::class.java), null))
}
