package app.di

import eh.j
import org.kodein.di.instance
import push.brarotro.PushSettingsPresenter

/**
 * Builds a new PushSettingsPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class PushSettingsProvider : (j) -> PushSettingsPresenter {
    override fun invoke(provider: j): PushSettingsPresenter = PushSettingsPresenter(
        provider.getMainDispatcher()
    )
}
