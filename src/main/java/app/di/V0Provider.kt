/*
 * Builds a MessagesRefresher whose messagesSection is scope.c().d on a d_2 of
 * MessagesRefresherNotificationsApiToken().a() and NotificationsApi, with null as the second
 * argument.
 */
package app.di

import app.driver2.DriverApi
import app.sections.MessagesRefresher
import eh.j
import gh.d_2
import gh.r_2

internal class V0Provider : (j) -> MessagesRefresher {
    override fun invoke(scope: j): MessagesRefresher {
        return MessagesRefresher(
            messagesSection = scope.c().d(
                d_2(r_2.d(MessagesRefresherNotificationsApiToken().a()), DriverApi.NotificationsApi::class.java),
                null
            )
        )
    }
}
