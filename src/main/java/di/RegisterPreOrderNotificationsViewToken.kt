/*
 * Its own subclass of o_2, with NotificationsView as type argument.
 */
package di

import app.driver2.NotificationsView
import gh.o_2

class RegisterPreOrderNotificationsViewToken : o_2<NotificationsView>()
