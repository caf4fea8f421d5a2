package app.di

import typetokens.TypeCapture
import ua.com.evrivel.uklondriver.base.data.remote.tcp.core.IConnectionManagerProvider

/**
 * Captures IConnectionManagerProvider, as the first token of that type also does.
 */
internal class IConnectionManagerProviderTypeToken2 : TypeCapture<IConnectionManagerProvider>()
