package app.di

import eh.j
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.features.currentorder.delivery.CurrentOrderDeliveryPresenter

/**
 * Builds a new CurrentOrderDeliveryPresenter on each call. The main dispatcher comes from the
 * provider; every other argument is looked up in the container by its parameter type, in
 * constructor order.
 */
class CurrentOrderDeliveryProvider : (j) -> CurrentOrderDeliveryPresenter {
    override fun invoke(provider: j): CurrentOrderDeliveryPresenter = CurrentOrderDeliveryPresenter(
        provider.getMainDispatcher(),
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
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
