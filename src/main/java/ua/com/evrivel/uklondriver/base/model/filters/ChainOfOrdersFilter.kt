/*
 * Chain-of-orders settings; by default it is not running, distance is 3, and home and coordinate
 * are null.
 */
package ua.com.evrivel.uklondriver.base.model.filters

import java.util.Date
import ua.com.evrivel.uklondriver.base.model.sectors.SectorsData

data class ChainOfOrdersFilter(
    var isRunning: Boolean = false,
    var distance: Float = 3F,
    val home: Home? = null,
    var coordinate: ChainOfOrdersCoordinate? = null
) {

    /**
     * The home block, with an enable flag, activation quota and sector list.
     */
    data class Home(
        val isEnabled: Boolean,
        val activationInfo: ActivationInfo,
        val sectors: List<SectorsData.Sector>
    ) {

        /**
         * The activation quota: total allowed, count used, and reactivation time.
         */
        data class ActivationInfo(
            val total: Int,
            val used: Int,
            val reactivationAt: Date
        )
    }
}
