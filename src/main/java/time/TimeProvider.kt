/*
 * Supplies time from a Kronos synced clock and falls back to the device clock with a logged
 * warning whenever that clock call throws, including before init assigns it. init must run first,
 * and getCalendar mutates and returns the one injected Calendar.
 */
package time

import android.content.Context
import app.logging2.Logger2
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import java.util.Calendar

class TimeProvider(private val calendar: Calendar) : app.platform.TimeProvider {
    private lateinit var kronos: KronosClock

    override fun getTimeMillis(): Long {
        return kotlin.runCatching {
            kronos.getCurrentTimeMs()
        }.onFailure {
            Logger2.instance.logWarningWithTag(
                "TimeProviderUseCase.currentTimeMillis",
                it.localizedMessage
            )
        }.getOrElse {
            System.currentTimeMillis()
        }
    }

    /**
     * Resets the shared instance to midnight in its own zone, so references returned earlier
     * change too.
     */
    override fun getCalendar(): Calendar = calendar.apply {
        timeInMillis = getTimeMillis()
        set(Calendar.HOUR_OF_DAY, 0)
        clear(Calendar.MINUTE)
        clear(Calendar.SECOND)
        clear(Calendar.MILLISECOND)
    }

    override fun toServerTime(timestamp: Long): Long {
        return runCatching {
            val currentTimeMillis = System.currentTimeMillis()
            val currentMonotonicTimeMillis = kronos.getCurrentTimeMs()
            // Subtracts the device clock's lead over the synced clock: with a device time of 1000,
            // a synced time of 900 and a timestamp of 5000, the result is 4900.
            timestamp -(currentTimeMillis - currentMonotonicTimeMillis)
        }.onFailure {
            Logger2.instance.logWarningWithTag(
                "TimeProviderUseCase.getRealTimestamp",
                it.localizedMessage
            )
        }.getOrElse {
            timestamp
        }
    }

    override fun init(context: Context) {
        kronos = AndroidClockFactory.createKronosClock(context)
        kronos.sync()
    }
}
