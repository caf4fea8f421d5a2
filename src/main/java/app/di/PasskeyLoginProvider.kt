package app.di

import eh.j
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.features.login.passkey.PasskeyViewModel

/**
 * Builds a new PasskeyViewModel on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class PasskeyLoginProvider : (j) -> PasskeyViewModel {
    override fun invoke(provider: j): PasskeyViewModel = PasskeyViewModel(
        provider.getIoDispatcher(),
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
