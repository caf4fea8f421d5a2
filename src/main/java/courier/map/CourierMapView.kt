/*
 * Map screen callbacks for clearing the prompt and showing nullable locations.
 */
package courier.map

import app.network.base.ProgressView
import driver.geo.Location

interface CourierMapView : ProgressView {

    fun clearPrompt()

    fun showLocation(location: Location?)
}
