/*
 * Captures SessionConnection, the same type the other session connection tokens capture.
 */
package app.di

import app.session.SessionConnection
import typetokens.TypeCapture

internal class SessionConnectionTypeToken2 : TypeCapture<SessionConnection>()
