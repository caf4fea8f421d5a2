/*
 * Returns the current restrictions straight from the tariffs API, with no mapping or caching.
 */
package courier.restrictions

import app.driver2.DriverApi
import app.restriction.CourierRestriction

class CourierRestrictionsProvider(private val section: DriverApi.DriverTariffsApi) {

    fun restrictions(): List<CourierRestriction> {
        val resp = section.getCurrentRestrictions()
        return resp
    }
}
