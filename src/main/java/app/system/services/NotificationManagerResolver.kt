/*
 * Gets NotificationManager through getSystemService on the scope's context; if the context is not
 * a Context, the first cast throws.
 */
package app.system.services

import android.app.NotificationManager
import android.content.Context
import eh.j

internal object NotificationManagerResolver : (j) -> NotificationManager {

    override fun invoke(scope: j) =
        (scope.context as Context).getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
