/*
 * Subclass of o_2 over the imported DriverApi.SessionTimerApi type.
 */
package app.di

import app.driver2.DriverApi.SessionTimerApi
import gh.o_2

class CreatePasskeyScreenSessionTimerApiToken : o_2<SessionTimerApi>()
