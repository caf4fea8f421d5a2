package app.di

import typetokens.TypeCapture
import app.session.SessionManagerProvider

/**
 * Captures SessionManagerProvider, as the first token of that type also does.
 */
internal class IConnectionManagerProviderTypeToken2 : TypeCapture<SessionManagerProvider>()
