/*
 * Captures SessionConnection; ConnectionManagerProviderFactory keys its "driver" lookup with this
 * token.
 */
package app.di

import app.session.SessionConnection
import typetokens.TypeCapture

internal class SessionConnectionTypeToken3 : TypeCapture<SessionConnection>()
