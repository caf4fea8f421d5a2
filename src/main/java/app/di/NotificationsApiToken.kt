/*
 * Subclasses o_2 with type argument DriverApi.NotificationsApi and adds no members.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class NotificationsApiToken : o_2<DriverApi.NotificationsApi>()
