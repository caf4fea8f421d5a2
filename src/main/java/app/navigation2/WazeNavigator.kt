/*
 * Drives navigation through b_2.w(), whose y call receives a main-looper messenger that reports
 * the end of navigation to eventsCallback. navigateTo calls G before y, passing the activity, a
 * fresh messenger, a config holding an intent back to this activity, and the coordinates with
 * longitude first.
 */
package app.navigation2

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Messenger
import hb.b_2
import hb.c_2
import java.lang.ref.WeakReference

class WazeNavigator(
    activity: Activity,
    private val eventsCallback: NavigationEventsCallback,
) {
    /**
     * Weak so the activity can be collected; once it is cleared, no pending intent is created.
     */
    private val activityRef = WeakReference(activity)

    private fun createPendingIntent(): PendingIntent? = activityRef.get()?.let { activity ->
        PendingIntent.getActivity(
            activityRef.get(),
            146456,
            Intent(activity, activity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun buildNavConfig(): c_2 = c_2.b_2()
        .withOpenMeIntent(createPendingIntent())
        .b(true)
        .c(false)
        .a()

    private fun createMessenger(): Messenger = Messenger(WazeMessageHandler(eventsCallback))

    fun navigateTo(latitude: Double, longitude: Double) {
        b_2.w().G()
        b_2.w().y(
            activityRef.get(),
            createMessenger(),
            buildNavConfig(),
            longitude,
            latitude
        )
    }

    fun stopNavigation() {
        b_2.w().F()
    }

    fun resetNavigation() {
        b_2.w().G()
    }

    /** Brings the screen that started the navigation back to the front. */
    fun returnToApp() {
        createPendingIntent()?.send()
    }
}
