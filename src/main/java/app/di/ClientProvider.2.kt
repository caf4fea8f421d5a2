/*
 * Builds a SocketReader whose only dependency is what AppModule.getIoDispatcher returns for this
 * scope.
 */
package app.di

import app.tcp.core.SocketReader
import injection.ProviderScope

internal class ClientProvider : Function1<ProviderScope, SocketReader> {
    override fun invoke(p1: ProviderScope): SocketReader {
        val scope = p1
        return SocketReader(ioDispatcher = AppModule.getIoDispatcher(scope))
    }
}
