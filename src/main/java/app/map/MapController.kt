package app.map

import com.google.android.gms.maps.GoogleMap

/** The map the main screen draws on, under the name the screen holds it by. */
typealias MapController = GoogleMap

/** Releases what was drawn on the map when the screen's view goes away. */
fun MapController.destroy() = clear()
