/*
 * Builds an AppStartup from five dependencies pulled out of the Kodein container during a no-arg
 * binding. Each dependency is looked up by a type token made from a nested TypeReference subclass.
 * ListenerHolder, BaseSessionConnection and CallbackHolder come from untagged bindings.
 * SessionConnection and ConfigAwareComponent come from bindings tagged "courier".
 */
package di

import callbacks.CallbackHolder
import app.ui.callbacks.ConfigAwareComponent
import org.kodein.di.bindings.NoArgBindingDI
import gh.d_2 as GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import gh.TypeReference
import org.kodein.type.typeToken
import app.platform.ListenerHolder
import app.session.BaseSessionConnection
import app.session.SessionConnection
import app.startup.AppStartup

internal object AppStartupFactory : Function1<NoArgBindingDI<Any>, AppStartup> {
    /**
     * Arguments are resolved left to right in constructor order. A missing binding for any type
     * and tag pair makes the lookup throw before AppStartup is constructed. Changing either
     * "courier" tag to null would select the untagged binding of that type instead.
     */
    override fun invoke(binding: NoArgBindingDI<Any>): AppStartup = AppStartup(binding.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ListenerHolderToken().superType) as JVMTypeToken<ListenerHolder>, ListenerHolder::class.java), null), binding.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(BaseSessionConnectionToken().superType) as JVMTypeToken<BaseSessionConnection>, BaseSessionConnection::class.java), null), binding.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(SessionConnectionToken().superType) as JVMTypeToken<SessionConnection>, SessionConnection::class.java), "courier"), binding.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(CallbackHolderToken().superType) as JVMTypeToken<CallbackHolder>, CallbackHolder::class.java), null), binding.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(ConfigAwareComponentToken().superType) as JVMTypeToken<ConfigAwareComponent>, ConfigAwareComponent::class.java), "courier"))

    class SessionConnectionToken : TypeReference<SessionConnection>()

    class ConfigAwareComponentToken : TypeReference<ConfigAwareComponent>()

    class ListenerHolderToken : TypeReference<ListenerHolder>()

    class BaseSessionConnectionToken : TypeReference<BaseSessionConnection>()

    class CallbackHolderToken : TypeReference<CallbackHolder>()
}
