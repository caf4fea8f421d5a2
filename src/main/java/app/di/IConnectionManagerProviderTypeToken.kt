package app.di

import typetokens.TypeCapture
import ua.com.evrivel.uklondriver.base.data.remote.tcp.core.IConnectionManagerProvider

/**
 * Captures IConnectionManagerProvider for keying by generic type.
 */
internal class IConnectionManagerProviderTypeToken : TypeCapture<IConnectionManagerProvider>()
