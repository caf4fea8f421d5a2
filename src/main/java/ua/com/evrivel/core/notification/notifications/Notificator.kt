package ua.com.evrivel.core.notification.notifications

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import inapp.InAppNotification

/** Shows in-app notices over whatever screen is open, from any thread. */
class Notificator(private val context: Context) {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun show(notification: InAppNotification) {
        mainHandler.post {
            Toast.makeText(context, "${notification.title}\n${notification.text}", Toast.LENGTH_LONG).show()
        }
    }
}
