/*
 * Supplies GetCourierCurrentOrderEtaUseCase to Kodein, using the container's
 * DriverApi.CourierOrdersApi as its activeOrderSection.
 */
package app.courier.di

import app.courier.usecase.GetCourierCurrentOrderEtaUseCase
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingJ0` : Function1<NoArgBindingDI<Any>, GetCourierCurrentOrderEtaUseCase> {
  /**
   * The type comes from TypeTokenJ0 and is cast without a runtime check, so that class must keep
   * CourierOrdersApi as its argument. The lookup is untagged.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): GetCourierCurrentOrderEtaUseCase =
      GetCourierCurrentOrderEtaUseCase(activeOrderSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenJ0().superType) as JVMTypeToken<DriverApi.CourierOrdersApi>, DriverApi.CourierOrdersApi::class.java), null))
}
