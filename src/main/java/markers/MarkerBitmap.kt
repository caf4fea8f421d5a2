package markers

import com.google.android.gms.maps.model.BitmapDescriptor

/** The image of a map marker, as the map's Marker takes it. */
typealias MarkerBitmap = BitmapDescriptor
