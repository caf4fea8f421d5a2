package app.system.services

import android.app.NotificationManager
import android.content.Context
import eh.j

/**
 * The cast throws NullPointerException if getSystemService yields null for this name.
 */
internal object NotificationManagerResolver : (j<out Context>) -> NotificationManager {

    override fun invoke(scope: j<out Context>) =
        scope.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
