package app.di

import eh.j
import kotlinx.coroutines.Dispatchers
import org.kodein.di.instance
import debuglog.details.DebugLogDetailsPresenter

/**
 * Builds a new DebugLogDetailsPresenter on each call, on the main dispatcher with
 * Dispatchers.Default for log work. The repository is looked up in the container by its type.
 */
class DebugLogDetailsProvider : (j) -> DebugLogDetailsPresenter {
    override fun invoke(provider: j): DebugLogDetailsPresenter = DebugLogDetailsPresenter(
        provider.getMainDispatcher(),
        Dispatchers.Default,
        provider.instance()
    )
}
