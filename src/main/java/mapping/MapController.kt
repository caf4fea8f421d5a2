package mapping

import app.network.base.NetworkErrorView
import org.kodein.di.DI
import org.kodein.di.DIAware

/**
 * A layer drawn on the screen's map; its `by instance()` lookups go to the screen's container.
 * The screen stops, redraws or drops a layer through the calls below; a layer overrides those it
 * needs, the others do nothing.
 */
interface MapController : DIAware {
    fun getDiContainer(): DI

    /** Where the layer would show its errors; none unless a layer gives one. */
    fun errorView(): NetworkErrorView? = null

    fun setEnabled(enabled: Boolean) {}

    fun setSubscribed(subscribed: Boolean) {}

    fun redrawCircles() {}

    fun unsubscribeFromUpdates() {}

    fun clear() {}

    fun release() {}
}
