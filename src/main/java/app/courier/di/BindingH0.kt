/*
 * Supplies GetCourierPhoneUseCase to Kodein, built from the container's DriverApi.ProfileInfoApi2
 * instance.
 */
package app.courier.di

import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import profile.GetCourierPhoneUseCase

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingH0` : Function1<NoArgBindingDI<Any>, GetCourierPhoneUseCase> {
  /**
   * TypeTokenH0 supplies the full generic type. The null tag limits the lookup to the untagged
   * ProfileInfoApi2 binding, and Kodein throws if none exists.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): GetCourierPhoneUseCase = GetCourierPhoneUseCase(
      profileInfoSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenH0().superType) as JVMTypeToken<DriverApi.ProfileInfoApi2>, DriverApi.ProfileInfoApi2::class.java), null)
  )
}
