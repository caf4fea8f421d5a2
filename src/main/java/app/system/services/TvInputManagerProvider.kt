package app.system.services

import android.content.Context
import android.media.tv.TvInputManager
import eh.e_2
import eh.n_2
import gh.d_2
import gh.q_2
import gh.r_2

/**
 * Each invoke builds a new token and pairs it with TvInputManager::class.java and its resolver.
 */
internal class TvInputManagerProvider(
    private val context: q_2<Context>
) : () -> e_2<*, *, TvInputManager> {

    override fun invoke(): e_2<*, *, TvInputManager> {
        return n_2(
            context,
            d_2(r_2.d(TvInputManagerTypeToken().a()), TvInputManager::class.java),
            TvInputManagerResolver
        )
    }
}
