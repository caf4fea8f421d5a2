package app.di

import eh.j
import org.kodein.di.instance
import profile.phonechange.ChangePhonePresenter

/**
 * Builds a new ChangePhonePresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class ScreenDependenciesFactory : (j) -> ChangePhonePresenter {
    override fun invoke(provider: j): ChangePhonePresenter = ChangePhonePresenter(
        provider.getMainDispatcher(),
        provider.getIoDispatcher(),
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
