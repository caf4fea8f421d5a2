/*
 * Creates a MessageStatusSource on each call. Its notificationsApi is looked up through scope.c()
 * with NotificationsApiTypeToken's a() result and DriverApi.NotificationsApi's Class.
 */
package app.di

import app.driver2.DriverApi
import app.sections.MessageStatusSource
import eh.j
import gh.d_2
import gh.r_2

class MessageStatusSourceProvider : (j) -> MessageStatusSource {
    override fun invoke(scope: j): MessageStatusSource {
        return MessageStatusSource(
            notificationsApi = scope.c().d(
                d_2(
                    r_2.d(
                        NotificationsApiTypeToken().a()
                    ),
                    DriverApi.NotificationsApi::class.java
                ),
                null
            )
        )
    }
}
