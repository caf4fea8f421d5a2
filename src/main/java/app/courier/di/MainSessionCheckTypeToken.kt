/*
 * An empty subclass of o_2, with SessionCheck as its type argument.
 */
package app.courier.di

import app.auth.passkey.SessionCheck
import gh.o_2

class MainSessionCheckTypeToken : o_2<SessionCheck>()
