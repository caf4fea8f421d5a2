package app.filters.sectors

import app.geo.UiSectorsData

/**
 * Only checked can be reassigned; the wrapped sector is fixed.
 */
class SectorItem(
    val value: UiSectorsData.Sector, var checked: Boolean
)
