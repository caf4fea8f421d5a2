/*
 * Location2 stays null until set; radius defaults to 1500.0; companion is empty.
 */
package app.main.state

import driver.geo.Location2

data class MainMapState(
    val location: Location2? = null,
    val radius: Double = 1500.0,
) {

    companion object
}
