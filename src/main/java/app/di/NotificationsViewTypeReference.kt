/*
 * Declares an empty o_2 subclass bound to the NotificationsView type argument.
 */
package app.di

import app.driver2.NotificationsView
import gh.o_2

class NotificationsViewTypeReference : o_2<NotificationsView>()
