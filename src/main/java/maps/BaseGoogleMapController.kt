package maps

import kotlinx.coroutines.CoroutineScope
import mapping.DiContainer
import mapping.ErrorView
import mapping.MapController
import z3.c_2

abstract class BaseGoogleMapController(
    protected val scope: CoroutineScope?,
    protected val googleMap: c_2,
    override val di: DiContainer,
) : MapController {
    /**
     * Subclasses get read-only access to the map and scope, and the scope may be null.
     */
    protected val targetGoogleMap: c_2
        get() = googleMap
    protected val targetScope: CoroutineScope?
        get() = scope

    override fun getDiContainer(): DiContainer = di

    // Runs the interface default, but this controller never supplies an error view
    override fun errorView(): ErrorView? {
        super.errorView()
        return null
    }
}
