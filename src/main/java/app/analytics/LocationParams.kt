package app.analytics

import driver.geo.Location2

/**
 * Analytics parameters that describe where the driver's position comes from: the manual geo flag
 * and, when a fix is known, its coordinates, accuracy and provider.
 */
fun buildLocationParams(isManualGeoActive: Boolean, location: Location2?): Map<String, Any> {
    val params = mutableMapOf<String, Any>("is_manual_geo_active" to isManualGeoActive)
    if (location != null) {
        params["latitude"] = location.latitude
        params["longitude"] = location.longitude
        params["accuracy"] = location.accuracy
        params["location_provider"] = location.locationProvider.name.lowercase()
    }
    return params
}
