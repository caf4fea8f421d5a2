package app.di

import eh.j
import org.kodein.di.instance
import app.vehicle.additional.AdditionalOptionsPresenter

/**
 * Builds a new AdditionalOptionsPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
internal class AdditionalOptionsProvider : (j) -> AdditionalOptionsPresenter {
    override fun invoke(provider: j): AdditionalOptionsPresenter = AdditionalOptionsPresenter(
        provider.getMainDispatcher(),
        provider.getIoDispatcher(),
        provider.instance()
    )
}
