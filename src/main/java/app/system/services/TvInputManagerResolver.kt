package app.system.services

import android.content.Context
import android.media.tv.TvInputManager
import eh.j

/**
 * A null lookup result makes this cast throw NullPointerException rather than return null.
 */
internal object TvInputManagerResolver : (j<out Context>) -> TvInputManager {

    override fun invoke(scope: j<out Context>): TvInputManager {
        return scope.context.getSystemService(
            Context.TV_INPUT_SERVICE,
        ) as TvInputManager
    }
}
