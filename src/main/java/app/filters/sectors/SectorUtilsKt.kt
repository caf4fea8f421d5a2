package app.filters.sectors

import com.google.android.gms.maps.model.Polygon as SectorRecord
import map.MarkerLabelFactory

val SectorRecord.polygonId: PolygonId
    get() = this.readPolygonId()

val SectorItem.sectorId: SectorId
    get() = this.readSectorId()

// A polygon counts as checked while it has a fill colour.
var SectorRecord.isChecked: Boolean
    get() = this.readChecked()
    set(value) {
        this.writeChecked(value)
    }

/**
 * Checked polygons get the selected fill colour, unchecked ones none.
 */
private fun SectorRecord.writeChecked(value: Boolean) {
    this.fillColor = if (value) {
        MarkerLabelFactory.defaultBackground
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
    return this.fillColor != 0
}
