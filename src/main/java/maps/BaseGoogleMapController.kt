/*
 * Base for map controllers that holds a Google map, an optional coroutine scope and the DI
 * container. Subclasses reach them through the targetGoogleMap and targetScope getters, which
 * return the constructor values unchanged.
 */
package maps

import app.network.base.NetworkErrorView
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CoroutineScope
import mapping.MapController
import org.kodein.di.DI

abstract class BaseGoogleMapController(
    protected val scope: CoroutineScope?,
    protected val googleMap: GoogleMap,
    override val di: DI,
) : MapController {
    protected val targetGoogleMap: GoogleMap
        get() = googleMap
    protected val targetScope: CoroutineScope?
        get() = scope

    override fun getDiContainer(): DI = di

    // Runs the interface default, but this controller never supplies an error view
    override fun errorView(): NetworkErrorView? {
        super.errorView()
        return null
    }
}
