/*
 * Empty o_2 subclass parameterized by NotificationsView; all behavior is inherited.
 */
package app.di

import app.driver2.NotificationsView
import gh.o_2

class OrderAcceptedNotificationsViewToken : o_2<NotificationsView>()
