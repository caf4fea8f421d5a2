/*
 * Returns the current sectors mapped for the UI, or null when the API has no sector data.
 */
package app.sectors

import app.driver2.DriverApi
import app.geo.UiSectorsData

class SectorsListProvider(
    private val sectorsSection: DriverApi.SectorsApi2
) {

    fun getSectors(): List<UiSectorsData.Sector>? {
        return sectorsSection.getSectorsData()?.toUiSectors()?.sectors
    }
}
