package app.di

import eh.j
import org.kodein.di.instance
import compensation.IssueCompensationPresenter

/**
 * Builds a new IssueCompensationPresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class BalanceProviderFactory : (j) -> IssueCompensationPresenter {
    override fun invoke(provider: j): IssueCompensationPresenter = IssueCompensationPresenter(
        provider.getMainDispatcher(),
        provider.instance()
    )
}
