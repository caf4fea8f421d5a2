/*
 * Same TypeReference subclass over NotificationsView as ApiClientToken, under another name.
 */
package app.di

import app.driver2.NotificationsView
import gh.TypeReference

class ApiClientToken2 : TypeReference<NotificationsView>()
