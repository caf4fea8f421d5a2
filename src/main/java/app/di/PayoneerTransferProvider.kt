package app.di

import eh.j
import info.compose.InfoViewModel
import org.kodein.di.instance

/**
 * Builds a new InfoViewModel on each call; the dispatcher comes from the provider, the other
 * arguments are looked up in the container by their parameter type.
 */
internal class PayoneerTransferProvider : (j) -> InfoViewModel {
    override fun invoke(provider: j): InfoViewModel = InfoViewModel(
        provider.getIoDispatcher(),
        provider.instance(),
        provider.instance()
    )
}
