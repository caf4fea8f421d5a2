/*
 * Declares a TypeReference subclass whose type argument is NotificationsView.
 */
package app.di

import app.driver2.NotificationsView
import gh.TypeReference

class ApiClientToken : TypeReference<NotificationsView>()
