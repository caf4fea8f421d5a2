/*
 * Builds a new MessagesReadMarker per invoke from one scope lookup made with
 * NotificationsApiTypeToken and DriverApi.NotificationsApi.
 */
package app.di

import app.driver2.DriverApi
import app.sections.MessagesReadMarker
import eh.j
import gh.d_2
import gh.r_2

class MessagesReadMarkerBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        return MessagesReadMarker(
            scope.c().d(d_2(r_2.d(NotificationsApiTypeToken().a()), DriverApi.NotificationsApi::class.java), null)
        )
    }
}
