/*
 * Reports an inactive user by passing the UserNotActive label to the driver listener's
 * onOrderSelected.
 */
package app.cache.usecase

import app.driver.events.DriverListener

class UserNotActiveTracker(private val evrivelAnalyticsTracker: DriverListener) {
    fun trackUserNotActive() {
        evrivelAnalyticsTracker.onOrderSelected("UserNotActive")
    }
}
