/*
 * Declares DriverApi.IdleStatusApi as this o_2 subclass's generic argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class IdleStatusApiTypeToken : o_2<DriverApi.IdleStatusApi>()
