/*
 * Supplies GetCourierHighDemandAreasUseCase to Kodein, combining the container's
 * DriverApi.CityImageApi with an IO dispatcher.
 */
package app.courier.di

import app.courier.usecase.GetCourierHighDemandAreasUseCase
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingJ2` : Function1<NoArgBindingDI<Any>, GetCourierHighDemandAreasUseCase> {
  /**
   * galraNorSection is resolved first, via TypeTokenJ2 and an untagged lookup. ioDispatcher then
   * comes from getIoDispatcher applied to the same bindProvider.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): GetCourierHighDemandAreasUseCase =
      GetCourierHighDemandAreasUseCase(galraNorSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenJ2().superType) as JVMTypeToken<DriverApi.CityImageApi>, DriverApi.CityImageApi::class.java), null), ioDispatcher = getIoDispatcher(bindProvider))
}
