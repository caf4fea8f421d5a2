/*
 * Supplies ShouldLimitCourierDataUseCase to Kodein, resolving a FirebaseCase and a
 * GetCourierCountryCodeUseCase from the container.
 */
package app.courier.di

import app.courier.usecase.GetCourierCountryCodeUseCase
import app.courier.usecase.ShouldLimitCourierDataUseCase
import firebase.FirebaseCase
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingM2` : Function1<NoArgBindingDI<Any>, ShouldLimitCourierDataUseCase> {
  /**
   * firebaseCase is looked up first, through TypeTokenM2A, then getCourierCountryCode through
   * TypeTokenM2B. Both lookups are untagged, and if either has no binding, Kodein throws and no
   * use case is returned.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): ShouldLimitCourierDataUseCase =
      ShouldLimitCourierDataUseCase(firebaseCase = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenM2A().superType) as JVMTypeToken<FirebaseCase>, FirebaseCase::class.java), null), getCourierCountryCode = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenM2B().superType) as JVMTypeToken<GetCourierCountryCodeUseCase>, GetCourierCountryCodeUseCase::class.java), null))
}
