/*
 * Subclassing with a concrete SessionConnection stores that argument in the generic superclass
 * signature.
 */
package app.di

import app.session.SessionConnection
import gh.o_2

class SessionConnectionTypeToken : o_2<SessionConnection>()
