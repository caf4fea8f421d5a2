/*
 * Produces a DIBinding for NotificationManager. Each invoke builds a fresh
 * NotificationManagerTypeToken and combines it with the class and the Context token. It passes
 * NotificationManagerResolver to n_2 and caches nothing between calls.
 */
package app.system.services

import android.app.NotificationManager
import android.content.Context
import eh.n_2
import gh.d_2
import gh.r_2
import org.kodein.di.bindings.DIBinding
import org.kodein.type.TypeToken

internal class NotificationManagerProvider(
    private val context: TypeToken<Context>
) : () -> DIBinding<*, *, NotificationManager> {

    override fun invoke(): DIBinding<*, *, NotificationManager> {
        return n_2(
            context,
            d_2(r_2.d(NotificationManagerTypeToken().a()), NotificationManager::class.java),
            NotificationManagerResolver
        )
    }
}
