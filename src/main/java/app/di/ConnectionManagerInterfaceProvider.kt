package app.di

import app.session.BaseSessionConnection
import injection.ProviderScope
import typetokens.TypeKey
import typetokens.TypeReferences
import ua.com.evrivel.uklondriver.base.data.remote.tcp.core.IConnectionManagerProvider

/**
 * Exposes the resolved BaseSessionConnection under the IConnectionManagerProvider interface and
 * builds no new object.
 */
internal class ConnectionManagerInterfaceProvider : Function1<ProviderScope, IConnectionManagerProvider> {
    override fun invoke(scope: ProviderScope): IConnectionManagerProvider {
        val sessionConnectionKey = TypeKey(TypeReferences.typeOf(BaseSessionConnectionTypeToken3().type()), BaseSessionConnection::class.java)
        // The binding is looked up as BaseSessionConnection and then cast to the interface. The
        // object the binding yields must implement IConnectionManagerProvider, or resolution
        // throws ClassCastException.
        val sessionConnection = scope.di().instance(sessionConnectionKey, null)
        return sessionConnection as IConnectionManagerProvider
    }
}
