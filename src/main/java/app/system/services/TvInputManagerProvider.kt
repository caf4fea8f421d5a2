/*
 * Produces a DIBinding for TvInputManager. Each invoke combines a new TvInputManagerTypeToken, the
 * TvInputManager class and the Context token. It passes TvInputManagerResolver to n_2.
 */
package app.system.services

import android.content.Context
import android.media.tv.TvInputManager
import eh.n_2
import gh.d_2
import gh.r_2
import org.kodein.di.bindings.DIBinding
import org.kodein.type.TypeToken

internal class TvInputManagerProvider(
    private val context: TypeToken<Context>
) : () -> DIBinding<*, *, TvInputManager> {

    override fun invoke(): DIBinding<*, *, TvInputManager> {
        return n_2(
            context,
            d_2(r_2.d(TvInputManagerTypeToken().a()), TvInputManager::class.java),
            TvInputManagerResolver
        )
    }
}
