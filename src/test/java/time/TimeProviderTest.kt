package time

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeProviderTest {

    // The app's binding of app.platform.TimeProvider, before the server clock has synced.
    private val provider: app.platform.TimeProvider = TimeProvider(Calendar.getInstance())

    @Test
    fun withoutServerClockTheDeviceClockIsUsed() {
        val before = System.currentTimeMillis()
        val now = provider.timeMillis
        assertTrue(now >= before && now <= System.currentTimeMillis())
        assertEquals(1_700_000_000_000L, provider.toServerTime(1_700_000_000_000L))
    }

    @Test
    fun calendarIsTodaysMidnight() {
        val calendar = provider.calendar
        val today = Calendar.getInstance()
        assertEquals(today.get(Calendar.DAY_OF_YEAR), calendar.get(Calendar.DAY_OF_YEAR))
        assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, calendar.get(Calendar.MINUTE) + calendar.get(Calendar.SECOND) + calendar.get(Calendar.MILLISECOND))
    }
}
