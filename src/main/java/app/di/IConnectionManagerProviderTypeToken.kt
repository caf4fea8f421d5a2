package app.di

import typetokens.TypeCapture
import app.session.SessionManagerProvider

/**
 * Captures SessionManagerProvider for keying by generic type.
 */
internal class IConnectionManagerProviderTypeToken : TypeCapture<SessionManagerProvider>()
