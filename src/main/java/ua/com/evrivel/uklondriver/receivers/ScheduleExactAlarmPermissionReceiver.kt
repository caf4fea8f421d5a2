package ua.com.evrivel.uklondriver.receivers

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import app.resource.createScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import app.order.preorder.RegisterPreOrderNotificationsUseCase
import ua.com.evrivel.uklondriver.App

/**
 * A `BroadcastReceiver` that registers pre-order notifications when the exact alarm
 * scheduling permission state changes and the permission is granted.
 *
 * This receiver requires API 31 or higher because the `ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED`
 * broadcast action and [AlarmManager.canScheduleExactAlarms] were introduced in API 31 level —
 * this is why the [RequiresApi] annotation is used.
 */
@RequiresApi(Build.VERSION_CODES.S)
class ScheduleExactAlarmPermissionReceiver : BroadcastReceiver(), DIAware {

    @Suppress("LateinitUsage")
    override lateinit var di: DI

    /**
     * Called when the broadcast is received.
     *
     * This method:
     * - Takes the DI container of the [App].
     * - Resolves the `io` tagged [CoroutineDispatcher] from the DI container.
     * - Launches a coroutine scope.
     * - Resolves the [RegisterPreOrderNotificationsUseCase] from the DI container.
     * - If the broadcast action is [AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED]
     *   and the app has permission to schedule exact alarms, pre-order notifications are registered
     *   on the `io` dispatcher.
     */
    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        // With a null context the broadcast is ignored, because both the DI container and the
        // alarm service come from it.
        if (context != null) {
            // di must be set before the `by instance()` delegates below are read. The cast throws
            // if the application context is not an App.
            di = (context.applicationContext as App).di

            val ioDispatcher: CoroutineDispatcher by instance("io")
            val scope = createScope(Dispatchers.IO)
            val registerPreOrderNotificationsUseCase: RegisterPreOrderNotificationsUseCase by instance()

            // canScheduleExactAlarms is checked again here, so registration only runs while the
            // permission is held when the broadcast arrives.
            if (intent?.action == AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                if (alarmManager.canScheduleExactAlarms()) {
                    // onReceive returns before execute finishes, because the work runs in its own
                    // scope.
                    scope.launch {
                        withContext(ioDispatcher) {
                            registerPreOrderNotificationsUseCase.execute()
                        }
                    }
                }
            }
        }
    }
}
