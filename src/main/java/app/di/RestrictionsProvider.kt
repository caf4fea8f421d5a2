package app.di

import eh.j
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.features.restrictions.RestrictionsViewModel

/**
 * Builds a new RestrictionsViewModel on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class RestrictionsProvider : (j) -> RestrictionsViewModel {
    override fun invoke(provider: j): RestrictionsViewModel = RestrictionsViewModel(
        provider.getIoDispatcher(),
        provider.instance(),
        provider.instance(),
        provider.instance(),
        provider.instance()
    )
}
