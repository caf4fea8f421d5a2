package app.di

import eh.j
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.bindpayee.BindPayoneerPayeeViewModel

/**
 * Builds a new BindPayoneerPayeeViewModel on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class PayoneerBindPayeeProvider : (j) -> BindPayoneerPayeeViewModel {
    override fun invoke(provider: j): BindPayoneerPayeeViewModel = BindPayoneerPayeeViewModel(
        provider.getIoDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
