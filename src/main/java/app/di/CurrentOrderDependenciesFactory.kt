/*
 * A creator function: each invocation with a j yields a fresh CurrentOrderPresenter, and how often
 * it runs is left to whoever holds the creator.
 */
package app.di

import eh.j
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.features.currentorder.CurrentOrderPresenter

/**
 * Builds a new CurrentOrderPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class CurrentOrderDependenciesFactory : (j) -> CurrentOrderPresenter {
    /**
     * Arguments are positional: main dispatcher first, IO dispatcher third, and 44 instance()
     * calls filling the other slots, each typed by the parameter it lands in. Adding, removing or
     * moving a constructor parameter means editing this list in step; a parameter type with no
     * binding still compiles but throws when this runs. Two parameters of one type receive the
     * same binding.
     */
    override fun invoke(provider: j): CurrentOrderPresenter = CurrentOrderPresenter(
        provider.getMainDispatcher(),
        provider.instance(),
        provider.getIoDispatcher(),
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
