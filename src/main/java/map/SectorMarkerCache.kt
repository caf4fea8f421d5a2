/*
 * Stores SectorMapData by sector id, and one lock guards both get and put; putting an existing id
 * replaces its entry.
 */
package map

class SectorMarkerCache {
    private val sectors = HashMap<String, SectorMapData>()
    private val lock = Any()

    fun getSector(sectorId: String): SectorMapData? {
        synchronized(lock) {
            return sectors[sectorId]
        }
    }

    fun putSector(sectorId: String, sectorMarkerData: SectorMapData) {
        synchronized(lock) {
            sectors[sectorId] = sectorMarkerData
        }
    }
}
