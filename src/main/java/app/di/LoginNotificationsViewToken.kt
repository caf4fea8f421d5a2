/*
 * Subclasses o_2, fixing its type argument to NotificationsView.
 */
package app.di

import app.driver2.NotificationsView
import gh.o_2

class LoginNotificationsViewToken : o_2<NotificationsView>()
