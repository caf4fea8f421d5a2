/*
 * o_2 subclass with SessionCheck as its type argument and no body.
 */
package app.di

import app.auth.passkey.SessionCheck
import gh.o_2

class ClockTokenType : o_2<SessionCheck>()
