package maps

import com.google.android.gms.maps.model.LatLng
import polyline.PolylineDecoder

/** The points of this encoded route polyline. */
fun String.decodePolyline(): List<LatLng> = PolylineDecoder.decode(this)
