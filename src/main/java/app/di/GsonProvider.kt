/*
 * Creator returning a new DeepLinkManager per call, with no container lookups.
 */
package app.di

import app.deeplink.DeepLinkManager
import org.kodein.di.bindings.NoArgBindingDI

class GsonProvider : (NoArgBindingDI<Any>) -> Any? {

    override fun invoke(bindingDi: NoArgBindingDI<Any>): Any? = DeepLinkManager()
}
