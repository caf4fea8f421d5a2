/*
 * Supplies ConfigurationValueHolder to Kodein with the container's DriverApi.DriverStatusApi as
 * configurationSection, the same dependency type BindingH1 requests.
 */
package app.courier.di

import app.courier2.ConfigurationValueHolder
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingI2` : Function1<NoArgBindingDI<Any>, ConfigurationValueHolder> {
  /**
   * TypeTokenI2 provides the generic type, and the null tag means only the untagged
   * DriverStatusApi binding is accepted.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): ConfigurationValueHolder = ConfigurationValueHolder(
      configurationSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenI2().superType) as JVMTypeToken<DriverApi.DriverStatusApi>, DriverApi.DriverStatusApi::class.java), null)
  )
}
