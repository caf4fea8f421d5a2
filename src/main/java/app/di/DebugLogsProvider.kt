package app.di

import eh.j
import org.kodein.di.instance
import debuglogs.presenter.DebugLogsPresenter

/**
 * Builds a new DebugLogsPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class DebugLogsProvider : (j) -> DebugLogsPresenter {
    override fun invoke(provider: j): DebugLogsPresenter = DebugLogsPresenter(
        provider.getMainDispatcher(),
        provider.instance()
    )
}
