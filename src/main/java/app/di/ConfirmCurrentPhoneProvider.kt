package app.di

import eh.j
import org.kodein.di.instance
import phonechange2.ConfirmCurrentPhonePresenter

/**
 * Builds a new ConfirmCurrentPhonePresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class ConfirmCurrentPhoneProvider : (j) -> ConfirmCurrentPhonePresenter {
    override fun invoke(provider: j): ConfirmCurrentPhonePresenter = ConfirmCurrentPhonePresenter(
        provider.getMainDispatcher(),
        provider.getIoDispatcher(),
        provider.instance(),
        provider.instance()
    )
}
