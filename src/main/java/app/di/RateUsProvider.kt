package app.di

import eh.j
import org.kodein.di.instance
import app.refill.success.CalneVoSuccessPresenter

/**
 * Builds a new CalneVoSuccessPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class RateUsProvider : (j) -> CalneVoSuccessPresenter {
    override fun invoke(provider: j): CalneVoSuccessPresenter = CalneVoSuccessPresenter(
        provider.getMainDispatcher(),
        provider.instance(),
        provider.instance()
    )
}
