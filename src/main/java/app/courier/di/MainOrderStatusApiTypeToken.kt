/*
 * An empty subclass of o_2, with DriverStatusApi as its type argument.
 */
package app.courier.di

import app.driver2.DriverApi.DriverStatusApi
import gh.o_2

class MainOrderStatusApiTypeToken : o_2<DriverStatusApi>()
