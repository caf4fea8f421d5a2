package ua.com.evrivel.uklondriver.features.filters

import android.widget.EditText
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.StandInStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The order filters and sectors, from the main screen's filters tile, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FiltersJobTest {

    @After
    fun closeScreens() = StandInStart.closeAll()

    @Test
    fun aFilterIsCreatedFromTheMainScreen() {
        val main = StandInStart.logIn("+380501234567")
        main.findViewById<android.view.View>(R.id.filtersBox).performClick()
        val filters = StandInStart.open(StandInStart.next(main))
        assertEquals(FiltersActivity::class.java, filters.javaClass)

        shadowOf(filters).clickMenuItem(R.id.item_filters)
        val edit = StandInStart.open(StandInStart.next(filters))
        edit.findViewById<EditText>(R.id.input_first).setText("Airport")
        shadowOf(edit).clickMenuItem(R.id.action_add_filter)
        StandInStart.idle(2.0)

        val saved = StandInStart.standIn.section("main").getAsJsonObject("filters").getAsJsonArray("order_filters").map { it.asJsonObject["name"].asString }
        assertEquals(listOf("Center, 5 km", "Airport"), saved)
        assertTrue(StandInStart.standIn.http.log.any { it.startsWith("PUT /api/v1/filters/") && it.endsWith(" 200") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            StandInStart.start()
        }
    }
}
