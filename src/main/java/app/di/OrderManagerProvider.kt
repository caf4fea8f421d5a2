package app.di

import eh.j
import org.kodein.di.instance
import vehicledetails.VehicleDetailsPresenter

/**
 * Builds a new VehicleDetailsPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class OrderManagerProvider : (j) -> VehicleDetailsPresenter {
    override fun invoke(provider: j): VehicleDetailsPresenter = VehicleDetailsPresenter(
        provider.getMainDispatcher(),
        provider.instance(),
        provider.getIoDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
