/*
 * Creator that returns a new FcmTokenProvider per call and resolves nothing from the container.
 */
package app.di

import app.bridge.FcmTokenProvider
import org.kodein.di.bindings.NoArgBindingDI

class ClockProvider : (NoArgBindingDI<Any>) -> Any? {

    override fun invoke(bindingDi: NoArgBindingDI<Any>): Any? = FcmTokenProvider()
}
