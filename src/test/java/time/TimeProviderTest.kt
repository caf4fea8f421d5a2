/*
 * Checks the app's DI-bound TimeProvider before any server clock sync: its time and its
 * server-time conversion follow the device clock, and its calendar is today's midnight.
 */
package time

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.test.core.app.ApplicationProvider
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

@RunWith(RobolectricTestRunner::class)
class TimeProviderTest {

    // The app's own binding of app.platform.TimeProvider, before the server clock has synced.
    private val provider: app.platform.TimeProvider =
        (ApplicationProvider.getApplicationContext<android.app.Application>() as DIAware).di.direct.instance()

    @Test
    fun withoutServerClockTheDeviceClockIsUsed() {
        // The provider's reading must fall between two device-clock reads taken around it.
        val before = System.currentTimeMillis()
        val now = provider.timeMillis
        assertTrue(now >= before && now <= System.currentTimeMillis())
        // The device clock is read twice, a millisecond may pass between the reads.
        assertEquals(1_700_000_000_000.0, provider.toServerTime(1_700_000_000_000L).toDouble(), 5.0)
    }

    @Test
    fun calendarIsTodaysMidnight() {
        val calendar = provider.calendar
        val today = Calendar.getInstance()
        // Same day of year as a fresh Calendar, with the time fields cleared.
        assertEquals(today.get(Calendar.DAY_OF_YEAR), calendar.get(Calendar.DAY_OF_YEAR))
        assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY))
        // None of the three fields is negative, so their sum is zero only when each one is zero.
        assertEquals(0, calendar.get(Calendar.MINUTE) + calendar.get(Calendar.SECOND) + calendar.get(Calendar.MILLISECOND))
    }
}
