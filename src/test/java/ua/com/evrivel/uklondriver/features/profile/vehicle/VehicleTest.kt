package ua.com.evrivel.uklondriver.features.profile.vehicle

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.RecordsScreens.follow
import ua.com.evrivel.uklondriver.RecordsScreens.item
import ua.com.evrivel.uklondriver.RecordsScreens.mainScreen
import ua.com.evrivel.uklondriver.RecordsScreens.menu
import ua.com.evrivel.uklondriver.RecordsScreens.views
import ua.com.evrivel.uklondriver.StandInStart
import vehicleselection.VehicleListAdapter

/** Issue 22, job 2: the vehicles from the stand-in, another one chosen, which the stand-in then gives as the driver's vehicle. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class VehicleTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startTheBackEnd() {
            StandInStart.start()
        }
    }

    @After
    fun close() = StandInStart.closeAll()

    @Test
    fun anotherVehicleIsChosen() {
        val main = mainScreen()
        val vehicles = follow(main) { menu(main).navigateToVehicleTab() }
        val list = views(vehicles).filterIsInstance<RecyclerView>().first { it.adapter is VehicleListAdapter }
        val adapter = list.adapter as VehicleListAdapter
        // The stand-in's three vehicles and the application in review.
        assertEquals(4, adapter.itemCount)

        item(list, adapter.getItems().indexOfFirst { it.uid == "v-2" }).findViewById<View>(R.id.clVehicleInfo).performClick()
        StandInStart.idle(1.0)
        vehicles.findViewById<View>(R.id.btnChooseVehicle).performClick()
        StandInStart.idle(3.0)
        assertEquals("v-2", StandInStart.standIn.section("session").getAsJsonObject("vehicle")["uid"].asString)
    }
}
