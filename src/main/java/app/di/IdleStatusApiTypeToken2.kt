/*
 * Subclasses o_2 with the nested DriverApi.IdleStatusApi as its type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class IdleStatusApiTypeToken2 : o_2<DriverApi.IdleStatusApi>()
