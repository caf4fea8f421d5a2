/*
 * Draws fishing-spot KML on the Google map for the driver's current profile region. setSubscribed
 * either starts a coroutine that follows profile updates into that region's spot stream, or tears
 * it down. Each parsed stream item replaces the shown layer, and spotsLayer keeps the only
 * reference used to remove it. A stream that fails to parse is skipped, leaving the earlier layer
 * visible.
 */
package galranor

import android.content.Context
import app.driver2.DriverApi
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.data.kml.KmlLayer
import fensazo.GetGalraNorUseCase
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import maps.BaseGoogleMapController
import org.kodein.di.DI
import org.kodein.di.instance

class GalraNorLayer(
    scope: CoroutineScope?,
    googleMap: GoogleMap,
    di: DI,
    private val context: Context
) : BaseGoogleMapController(scope, googleMap, di) {

    private val getGalraNorUseCase: GetGalraNorUseCase by instance()
    private val profileInfoSection: DriverApi.ProfileApi by instance()

    private var spotsJob: Job? = null
    private var spotsLayer: KmlLayer? = null

    override fun unsubscribeFromUpdates() {
        releaseSpots()
        spotsJob?.cancel()
    }

    override fun setSubscribed(subscribed: Boolean) {
        when {
            subscribed -> subscribeOnGalraNorUpdates()
            else -> unsubscribeFromUpdates()
        }
    }

    private fun subscribeOnGalraNorUpdates() {
        // Cancelling first keeps at most one collector alive across repeated subscribes; if
        // targetScope is null, no job starts and spotsJob becomes null.
        spotsJob?.cancel()
        spotsJob = targetScope?.launch {
            // collectLatest drops the previous region's stream on each new profile; a null profile
            // or regionId adds nothing but leaves the old layer shown.
            profileInfoSection.profileInfoUpdates().collectLatest {
                it?.regionId?.let { regionId ->
                    getGalraNorUseCase.fishingSpotStream(regionId).collect { inputStream ->
                        parseSpots(inputStream)?.let { spots ->
                            showSpots(spots)
                        }
                    }
                }
            }
        }
    }

    private fun parseSpots(stream: InputStream): KmlLayer? {
        return try {
            KmlLayer(targetGoogleMap, stream, context)
        } catch (e: Throwable) {
            return null
        }
    }

    private fun showSpots(spots: KmlLayer) {
        // spotsLayer is assigned before addLayerToMap() runs, so even if it throws, the next releaseSpots
        // still reaches this object.
        releaseSpots()
        try {
            spotsLayer = spots
            spots.addLayerToMap()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun releaseSpots() {
        spotsLayer?.removeLayerFromMap()
        spotsLayer = null
    }
}
