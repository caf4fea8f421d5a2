package geo

import app.common.toLatLng as toLatLngOf
import driver.geo.Location2

// The shared helpers of app.ui2, app.common, app.numeric and app.theme2, under the package this code imports.

fun Location2.toLatLng() = toLatLngOf()
