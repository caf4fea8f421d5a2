/*
 * Final, memberless subclass of o_2 with type argument DriverApi.IdleStatusApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class BindingToken03 : o_2<DriverApi.IdleStatusApi>()
