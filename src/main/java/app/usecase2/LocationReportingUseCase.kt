/*
 * Starts the location source and then sets its update interval from the options' minimum and
 * maximum periods. Both periods are converted from seconds to milliseconds.
 */
package app.usecase2

import numeric.secondsToMillisInt
import app.driver.options.ReportingOptions
import app.platform.LocationSource

class LocationReportingUseCase(
    private val locationProvider: LocationSource
) {
    fun report(reportingOptions: ReportingOptions) {
        locationProvider.also {
            it.start()
            it.setUpdateInterval(
                reportingOptions.minPeriod.secondsToMillisInt(),
                reportingOptions.maxPeriod.secondsToMillisInt()
            )
        }
    }
}
