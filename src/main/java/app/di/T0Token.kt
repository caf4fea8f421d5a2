/*
 * o_2 subclass for DriverApi.SessionTimerApi; T0PairProvider passes a differently named token.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class SessionTimerApiToken : o_2<DriverApi.SessionTimerApi>()
