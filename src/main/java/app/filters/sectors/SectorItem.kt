package app.filters.sectors

import app.geo.UiSectorsData

/**
 * Only isChecked can be reassigned; the wrapped sector is fixed.
 */
class SectorItem(
    val item: UiSectorsData.Sector, var isChecked: Boolean
)

/**
 * Selection ids come from the wrapped item's sectorId, the same key onSectorChanged matches
 * against.
 */
fun SectorItem.getSectorId() = item.sectorId
