/*
 * Produces a DIBinding for SubscriptionManager. Each invoke creates a new
 * SubscriptionManagerTypeToken and pairs it with the SubscriptionManager class. It hands the
 * result, the Context token and SubscriptionManagerResolver to n_2.
 */
package app.system.services

import android.content.Context
import android.telephony.SubscriptionManager
import eh.n_2
import gh.d_2
import gh.r_2
import org.kodein.di.bindings.DIBinding
import org.kodein.type.TypeToken

internal class SubscriptionManagerProvider(
    private val context: TypeToken<Context>
) : () -> DIBinding<*, *, SubscriptionManager> {

    override fun invoke(): DIBinding<*, *, SubscriptionManager> {
        return n_2(
            context,
            d_2(r_2.d(SubscriptionManagerTypeToken().a()), SubscriptionManager::class.java),
            SubscriptionManagerResolver
        )
    }
}
