package app.di

import eh.j
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.multipleblocking.VehicleMultipleBlockingInfoViewModel

/**
 * Builds a new VehicleMultipleBlockingInfoViewModel on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class VehicleSelectionBlockingProvider : (j) -> VehicleMultipleBlockingInfoViewModel {
    override fun invoke(provider: j): VehicleMultipleBlockingInfoViewModel = VehicleMultipleBlockingInfoViewModel(
        provider.getIoDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
