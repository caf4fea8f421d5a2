/*
 * Pairs a map position with the bitmap to draw at it.
 */
package app.ui.components

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng

data class MarkerInfo(val position: LatLng, val bitmap: BitmapDescriptor)
