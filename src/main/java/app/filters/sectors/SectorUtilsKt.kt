package app.filters.sectors

import map.MarkerLabelFactory
import polygons.SectorRecord

val SectorRecord.polygonId: PolygonId
    get() = this.readPolygonId()

val SectorItem.sectorId: SectorId
    get() = this.readSectorId()

// A record counts as checked while its flags are non-zero.
var SectorRecord.isChecked: Boolean
    get() = this.readChecked()
    set(value) {
        this.writeChecked(value)
    }

/**
 * Overwrites the whole flags field, so any other bits are lost on either assignment.
 */
private fun SectorRecord.writeChecked(value: Boolean) {
    this.flags = if (value) {
        MarkerLabelFactory.checkedFlag.value
    } else {
        0
    }
}

private fun SectorItem.readSectorId(): SectorId {
    return SectorId(this.getSectorId())
}

private fun SectorRecord.readPolygonId(): PolygonId {
    return PolygonId(this.id)
}

/**
 * Any non-zero value reads as checked, not only the checked flag.
 */
private fun SectorRecord.readChecked(): Boolean {
    return this.flags != 0
}
