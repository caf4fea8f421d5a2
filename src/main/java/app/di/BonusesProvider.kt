package app.di

import eh.j
import org.kodein.di.instance
import bonuses.BonusesPresenter

/**
 * Builds a new BonusesPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
internal class BonusesProvider : (j) -> BonusesPresenter {
    override fun invoke(provider: j): BonusesPresenter = BonusesPresenter(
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
