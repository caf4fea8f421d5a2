package app.di

import eh.j
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.features.register.status.RegisterStatusPresenter

/**
 * Builds a new RegisterStatusPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class RegisterStatusProvider : (j) -> RegisterStatusPresenter {
    override fun invoke(provider: j): RegisterStatusPresenter = RegisterStatusPresenter(
        provider.getMainDispatcher(),
        provider.getIoDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
