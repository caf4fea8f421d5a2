package app.filters.sectors

/**
 * Selection ids come from the wrapped item's sectorId, the same key onSectorChanged matches
 * against.
 */
fun SectorItem.getSectorId() = item.sectorId
