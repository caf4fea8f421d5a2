/*
 * Creator that builds a new LauncherAliasManager on every invocation, passing it the untagged
 * Context resolved through ContextTokenD. The lookup throws when no Context is bound.
 */
package app.di

import android.content.Context
import app.launcher.LauncherAliasManager
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

class StorageProvider : (NoArgBindingDI<Any>) -> Any? {

    override fun invoke(bindingDi: NoArgBindingDI<Any>): Any? =
        LauncherAliasManager(
            bindingDi.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ContextTokenD().superType) as JVMTypeToken<Context>, Context::class.java), null),
        )
}
