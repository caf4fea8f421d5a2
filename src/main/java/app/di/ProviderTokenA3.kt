/*
 * Fixes SessionCheck as the type argument of this o_2 subclass.
 */
package app.di

import app.auth.passkey.SessionCheck
import gh.o_2

class ProviderTokenA3 : o_2<SessionCheck>()
