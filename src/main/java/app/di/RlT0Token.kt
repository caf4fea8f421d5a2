/*
 * Empty o_2 subclass typed to DriverApi.SessionTimerApi; declares no members.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class RlT0Token : o_2<DriverApi.SessionTimerApi>()
