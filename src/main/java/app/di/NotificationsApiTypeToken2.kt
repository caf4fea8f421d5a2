/*
 * A separate class with the same DriverApi.NotificationsApi argument, which reflection can still
 * read.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class NotificationsApiTypeToken2 : o_2<DriverApi.NotificationsApi>()
