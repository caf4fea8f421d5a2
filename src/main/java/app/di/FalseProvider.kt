/*
 * Creator that always yields the Boolean false and ignores its DI argument.
 */
package app.di

import org.kodein.di.bindings.NoArgBindingDI

class FalseProvider : (NoArgBindingDI<Any>) -> Any? {

    override fun invoke(bindingDi: NoArgBindingDI<Any>): Any? = false
}
