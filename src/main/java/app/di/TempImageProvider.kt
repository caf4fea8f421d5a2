package app.di

import eh.j
import org.kodein.di.instance
import tempimage.TempImagePresenter

/**
 * Builds a new TempImagePresenter on each call. Dispatchers come from the provider; every
 * other argument is looked up in the container by its parameter type, in constructor order.
 */
class TempImageProvider : (j) -> TempImagePresenter {
    override fun invoke(provider: j): TempImagePresenter = TempImagePresenter(
        provider.getMainDispatcher(),
        provider.instance()
    )
}
