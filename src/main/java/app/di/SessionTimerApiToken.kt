/*
 * Type argument is DriverApi.SessionTimerApi; the class itself adds no members.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class SessionTimerApiToken : o_2<DriverApi.SessionTimerApi>()
