package maps

import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CoroutineScope
import mapping.DiContainer
import mapping.ErrorView
import mapping.MapController

abstract class BaseGoogleMapController(
    protected val scope: CoroutineScope?,
    protected val googleMap: GoogleMap,
    override val di: DiContainer,
) : MapController {
    /**
     * Subclasses get read-only access to the map and scope, and the scope may be null.
     */
    protected val targetGoogleMap: GoogleMap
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
