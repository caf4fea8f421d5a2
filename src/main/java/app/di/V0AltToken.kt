/*
 * Empty o_2 subclass with the type argument DriverApi.NotificationsApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class NotificationsApiToken : o_2<DriverApi.NotificationsApi>()
