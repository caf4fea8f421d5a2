/*
 * Creator that builds a new AppDataProvider from three untagged lookups. These are a Context named
 * by ContextKey, a SettingsStore named by ManagerToken and a DevicePlatform named by
 * CoroutineScopeToken, all three tokens declared in this package. A missing binding for any of
 * them throws before construction, and the lookups run in argument order.
 */
package app.di

import android.content.Context
import app.util.DevicePlatform
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import app.settings.SettingsStore

class SettingsProvider : (NoArgBindingDI<Any>) -> Any? {

    override fun invoke(bindingDi: NoArgBindingDI<Any>): Any? =
        AppDataProvider(
            bindingDi.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ContextKey().superType) as JVMTypeToken<Context>, Context::class.java), null),
            bindingDi.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ManagerToken().superType) as JVMTypeToken<SettingsStore>, SettingsStore::class.java), null),
            bindingDi.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(CoroutineScopeToken().superType) as JVMTypeToken<DevicePlatform>, DevicePlatform::class.java), null),
        )
}
