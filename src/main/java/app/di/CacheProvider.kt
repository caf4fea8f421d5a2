/*
 * Creator that builds a new AndroidPlatform on every invocation, passing it the untagged Context
 * resolved through ContextTokenA. Kodein throws if no Context is bound.
 */
package app.di

import android.content.Context
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

class CacheProvider : (NoArgBindingDI<Any>) -> Any? {

    override fun invoke(bindingDi: NoArgBindingDI<Any>): Any? =
        AndroidPlatform(
            bindingDi.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ContextTokenA().superType) as JVMTypeToken<Context>, Context::class.java), null),
        )
}
