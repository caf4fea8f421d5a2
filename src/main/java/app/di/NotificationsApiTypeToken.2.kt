/*
 * Subclassing with a concrete DriverApi.NotificationsApi stores it in the generic superclass
 * signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class NotificationsApiTypeToken : o_2<DriverApi.NotificationsApi>()
