/*
 * A concrete subclass lets reflection read DriverApi.SessionTimerApi from its parameterized
 * superclass.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class SessionTimerApiTypeToken : o_2<DriverApi.SessionTimerApi>()
