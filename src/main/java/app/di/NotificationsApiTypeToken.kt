/*
 * Captures DriverApi.NotificationsApi, the MessagesClearerProvider dependency, as the type
 * argument.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class NotificationsApiTypeToken : TypeReference<DriverApi.NotificationsApi>()
