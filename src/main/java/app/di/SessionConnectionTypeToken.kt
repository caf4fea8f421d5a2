/*
 * Captures SessionConnection as a runtime type argument for a TypeKey.
 */
package app.di

import app.session.SessionConnection
import typetokens.TypeCapture

internal class SessionConnectionTypeToken : TypeCapture<SessionConnection>()
