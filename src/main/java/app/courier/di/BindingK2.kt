/*
 * Supplies GetCurrencySymbolByRegionIdUseCase to Kodein, resolving DriverApi.ProfileApi and
 * DriverApi.CountryCitiesApi2 from the container.
 */
package app.courier.di

import app.driver2.DriverApi
import app.usecase2.GetCurrencySymbolByRegionIdUseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingK2` : Function1<NoArgBindingDI<Any>, GetCurrencySymbolByRegionIdUseCase> {
  /**
   * profileApi is resolved through TypeTokenK2A before countryCitiesApi is resolved through
   * TypeTokenK2B. Both lookups are untagged, and if either type has no binding, Kodein throws and
   * no use case is built.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): GetCurrencySymbolByRegionIdUseCase =
      GetCurrencySymbolByRegionIdUseCase(profileApi = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenK2A().superType) as JVMTypeToken<DriverApi.ProfileApi>, DriverApi.ProfileApi::class.java), null), countryCitiesApi = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenK2B().superType) as JVMTypeToken<DriverApi.CountryCitiesApi2>, DriverApi.CountryCitiesApi2::class.java), null))
}
