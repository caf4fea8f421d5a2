/*
 * Supplies ConfigurationIntValue to Kodein, passing the container's DriverApi.DriverStatusApi as
 * its configurationSection.
 */
package app.courier.di

import app.courier2.ConfigurationIntValue
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal object `BindingH1` : Function1<NoArgBindingDI<Any>, ConfigurationIntValue> {
  /**
   * The cast to JVMTypeToken is unchecked, so TypeTokenH1 must keep DriverStatusApi as its type
   * argument; a mismatch is not caught at the cast.
   */
  override fun invoke(bindProvider: NoArgBindingDI<Any>): ConfigurationIntValue = ConfigurationIntValue(
      configurationSection = bindProvider.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(TypeTokenH1().superType) as JVMTypeToken<DriverApi.DriverStatusApi>, DriverApi.DriverStatusApi::class.java), null)
  )
}
