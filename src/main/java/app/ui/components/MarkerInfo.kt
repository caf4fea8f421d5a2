package app.ui.components

import com.google.android.gms.maps.model.LatLng
import markers.MarkerBitmap

/**
 * Data-class equality compares both the position and the bitmap.
 */
data class MarkerInfo(val position: LatLng, val bitmap: MarkerBitmap)
