package app.filters.sectors

import app.geo.UiSectorsData

/**
 * Only isChecked can be reassigned; the wrapped sector is fixed.
 */
class SectorItem(
    val item: UiSectorsData.Sector, var isChecked: Boolean
)
