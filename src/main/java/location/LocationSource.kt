package location

import android.content.Context
import driver.geo.Location2
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The analytics client's view of the driver's position: the last position of the location source
 * that the app binds. Made on the main thread, where that source must be created.
 */
class LocationSource(context: Context) {

    private val source: app.platform.LocationSource =
        (context.applicationContext as DIAware).direct.instance()

    fun location(): Location2? = source.getLastLocation()
}
