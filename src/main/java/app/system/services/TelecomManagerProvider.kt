/*
 * Produces a DIBinding for TelecomManager. Each invoke pairs a fresh TelecomManagerTypeToken with
 * the TelecomManager class and the Context token. It passes TelecomManagerResolver to n_2.
 */
package app.system.services

import android.content.Context
import android.telecom.TelecomManager
import eh.n_2
import gh.d_2
import gh.r_2
import org.kodein.di.bindings.DIBinding
import org.kodein.type.TypeToken

internal class TelecomManagerProvider(
    private val context: TypeToken<Context>
) : () -> DIBinding<*, *, TelecomManager> {

    override fun invoke(): DIBinding<*, *, TelecomManager> {
        return n_2(
            context,
            d_2(r_2.d(TelecomManagerTypeToken().a()), TelecomManager::class.java),
            TelecomManagerResolver
        )
    }
}
