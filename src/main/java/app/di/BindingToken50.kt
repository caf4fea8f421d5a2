/*
 * Final, memberless subclass of o_2 with type argument DriverApi.NotificationsApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class BindingToken50 : o_2<DriverApi.NotificationsApi>()
