/*
 * Subclasses o_2 with SessionCheck from app.auth.passkey as its argument.
 */
package app.di

import app.auth.passkey.SessionCheck
import gh.o_2

class MainIdleInfoKey : o_2<SessionCheck>()
