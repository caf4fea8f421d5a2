/*
 * Subclasses o_2 with DriverApi.SessionTimerApi, keeping the argument past erasure.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class SessionTimerApiTypeToken : o_2<DriverApi.SessionTimerApi>()
