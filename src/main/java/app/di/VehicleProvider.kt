package app.di

import eh.j
import org.kodein.di.instance
import vehicle.presentation.VehiclePresenter

/**
 * Builds a new VehiclePresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class VehicleProvider : (j) -> VehiclePresenter {
    override fun invoke(provider: j): VehiclePresenter = VehiclePresenter(
        provider.getMainDispatcher(),
        provider.instance(),
        provider.instance()
    )
}
