package polyline

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

/** Decodes an encoded route polyline into its points. */
object PolylineDecoder {
    fun decode(encoded: String): List<LatLng> = PolyUtil.decode(encoded)
}
