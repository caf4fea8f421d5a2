package app.system.services

import android.content.Context
import android.telecom.TelecomManager
import eh.e_2
import eh.n_2
import gh.d_2
import gh.q_2
import gh.r_2

/**
 * Each invoke call runs n_2 again with a fresh token; this class keeps no result between calls.
 */
internal class TelecomManagerProvider(
    private val context: q_2<Context>
) : () -> e_2<*, *, TelecomManager> {

    /**
     * The token, the class and the resolver must all name TelecomManager to match the declared
     * result type.
     */
    override fun invoke(): e_2<*, *, TelecomManager> {
        return n_2(
            context,
            d_2(r_2.d(TelecomManagerTypeToken().a()), TelecomManager::class.java),
            TelecomManagerResolver
        )
    }
}
