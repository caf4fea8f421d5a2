/*
 * Builds a new MessagesPagingSource around what provider.c().d returns for a fresh
 * MessagesPagingNotificationsApiToken and the NotificationsApi class.
 */
package app.di

import app.driver2.DriverApi
import app.sections.MessagesPagingSource
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Arity one matches invoke's provider parameter.
 */
class ProvideMessagesPagingSource : Lambda<MessagesPagingSource>(1), Function1<j, MessagesPagingSource> {
    override fun invoke(provider: j): MessagesPagingSource {
        return MessagesPagingSource(
            provider.c().d(
                d_2(
                    r_2.d(MessagesPagingNotificationsApiToken().a()),
                    DriverApi.NotificationsApi::class.java,
                ),
                null
            ),
        )
    }
}
