/*
 * Supplies GetProfileInfoUseCase to Kodein with the container's DriverApi.ProfileInfoApi2 as
 * profileInfoSection.
 */
package app.courier.di

import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import profile.GetProfileInfoUseCase

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingL0` : Function1<NoArgBindingDI<Any>, GetProfileInfoUseCase> {
  /**
   * This requests the same dependency type as BindingH0 but resolves it through TypeTokenL0.
   * Because the lookup is untagged, a tagged ProfileInfoApi2 binding would not be used.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): GetProfileInfoUseCase = GetProfileInfoUseCase(profileInfoSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenL0().superType) as JVMTypeToken<DriverApi.ProfileInfoApi2>, DriverApi.ProfileInfoApi2::class.java), null))
}
