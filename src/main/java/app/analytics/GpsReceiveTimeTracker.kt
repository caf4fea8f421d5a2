/*
 * Measures the time from construction, or from the latest failure, to the next success and logs it
 * once as a "gps_receive_time" event. The event carries the difference of the two getTimeMillis
 * readings as a string under "delta_time".
 */
package app.analytics

import android.os.Bundle
import app.callbacks.AsyncCallback
import app.events2.EventListener
import app.platform.TimeProvider

class GpsReceiveTimeTracker(
	private val firebaseAnalyticsTracker: EventListener,
	private val timeProvider: TimeProvider
) : AsyncCallback {
	private var startTimeMillis: Long = timeProvider.getTimeMillis()
	private var endTimeMillis: Long = 0L
	private var isTracking: Boolean = true

	private fun createDeltaBundle(): Bundle {
		val deltaTime = endTimeMillis - startTimeMillis
		return Bundle().apply {
			putString("delta_time", deltaTime.toString())
		}
	}

	/**
	 * Only the first success after arming logs an event. Later successes are ignored until
	 * onFailure re-arms tracking.
	 */
	override fun onSuccess() {
		if (isTracking) {
			isTracking = false
			endTimeMillis = timeProvider.getTimeMillis()

			firebaseAnalyticsTracker.logEvent(
				"gps_receive_time",
				createDeltaBundle()
			)
		}
	}

	/**
	 * A failure re-arms tracking and restarts the clock, so the next reported delta counts from
	 * this failure.
	 */
	override fun onFailure() {
		isTracking = true
		startTimeMillis = timeProvider.getTimeMillis()
	}
}
