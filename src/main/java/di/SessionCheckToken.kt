/*
 * Records SessionCheck as the concrete TypeReference argument of this class.
 */
package di

import types.TypeReference
import app.auth.passkey.SessionCheck

class SessionCheckToken : TypeReference<SessionCheck>()
