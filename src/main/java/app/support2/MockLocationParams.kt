/*
 * Builds a map with the mock_geo flag and adds coordinates only when it is true; a null location
 * leaves them null.
 */
package app.support2

import driver.geo.Location2

fun buildMockGeoParams(
    isManualGeo: Boolean,
    location: Location2?
): Map<String, Any?> {
    val params = mutableMapOf<String, Any?>()
    params["mock_geo"] = isManualGeo
    if (isManualGeo) {
        params["mock_geo_lat"] = location?.latitude
        params["mock_geo_lng"] = location?.longitude
    }
    return params
}

fun Boolean.toOnOff(): String = if (this) "on" else "off"
