/*
 * Returns a new AppIdProvider on each call without resolving any bindings.
 */
package app.di

import app.usecase2.AppIdProvider
import org.kodein.di.bindings.NoArgBindingDI

class ProviderFactory10 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        return AppIdProvider()
    }
}
