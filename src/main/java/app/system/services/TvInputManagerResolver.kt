/*
 * Resolves TvInputManager from TV_INPUT_SERVICE on the scope's context. If the context is not a
 * Context, the cast throws ClassCastException.
 */
package app.system.services

import android.content.Context
import android.media.tv.TvInputManager
import eh.j

internal object TvInputManagerResolver : (j) -> TvInputManager {

    override fun invoke(scope: j): TvInputManager {
        return (scope.context as Context).getSystemService(
            Context.TV_INPUT_SERVICE,
        ) as TvInputManager
    }
}
