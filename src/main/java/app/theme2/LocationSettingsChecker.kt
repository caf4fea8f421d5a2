/*
 * Runs a Play services location settings check for a single high-accuracy request, triggered
 * through turnGPSOn. Only failures are handled, and success is not observed. A resolvable failure
 * goes to the caller's callback, which can then start the resolution. Unresolvable failures are
 * only logged. The activity is held weakly, so once it is collected, calls do nothing.
 */
package app.theme2

import android.app.Activity
import android.content.IntentSender
import app.logging2.Logger2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import java.lang.ref.WeakReference

class LocationSettingsChecker(activity: Activity) {

    /**
     * A weak reference, so a long-lived checker does not keep a finished activity in memory.
     */
    private val weakActivity = WeakReference(activity)
    /**
     * Built once and reused by every turnGPSOn call.
     */
    private val settingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(
            LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
        )
        .setAlwaysShow(true)
        .build()

    // Handles a failed location settings check: hands a resolvable error to the callback, logs the rest.
    private fun iLike(onResolutionRequired: (ResolvableApiException) -> Unit, exception: Exception) {
        // Status codes other than the two below fall through the when and are ignored without
        // logging.
        when ((exception as ApiException).statusCode) {

            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    // Kotlin lambdas can throw a SendIntentException, for example when the
                    // callback starts the resolution intent. That exception and a failed cast are
                    // both logged instead of propagated.
                    onResolutionRequired(exception as ResolvableApiException)
                } catch (sendEx: IntentSender.SendIntentException) {
                    Logger2.instance.logWarningWithTag(
                        "${javaClass.name}.turnGPSOn",
                        "PendingIntent unable to execute request."
                    )
                } catch (e: ClassCastException) {
                    Logger2.instance.logWarningWithTag(
                        "${javaClass.name}.turnGPSOn",
                        "ClassCastException: ${e.localizedMessage}"
                    )
                }
            }

            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Logger2.instance.logWarningWithTag(
                "${javaClass.name}.turnGPSOn",
                "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
            )
        }
    }

    /**
     * Does nothing when the activity is gone or PendingIntentFlags.isInactive returns true for it.
     * The failure listener is registered against the activity, so the Tasks API drops it when the
     * activity stops.
     */
    fun turnGPSOn(onResolutionRequired: (ResolvableApiException) -> Unit) {
        weakActivity.get()?.let { activity ->
            if (!PendingIntentFlags.isInactive(activity)) {
                LocationServices.getSettingsClient(activity)
                    .checkLocationSettings(
                        settingsRequest
                    )
                    .addOnFailureListener(
                        activity
                    ) { e -> iLike(onResolutionRequired, e) }
            }
        }
    }
}
