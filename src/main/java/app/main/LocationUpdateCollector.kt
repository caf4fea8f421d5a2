/*
 * Moves the current view to each incoming location, but only while currentLocationRequested is
 * true.
 */
package app.main

import driver.geo.Location2

class LocationUpdateCollector(private val presenter: MainPresenter) {

    suspend fun invoke(location: Location2) {
        if (presenter.currentLocationRequested) {
            presenter.currentView.moveToLocation(location)
        }
    }
}
