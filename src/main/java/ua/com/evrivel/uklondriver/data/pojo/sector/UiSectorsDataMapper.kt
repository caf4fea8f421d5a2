/*
 * Converts sector data between the SectorsData model and the UiSectorsData model, field by field,
 * in both directions. mapToUi wraps a whole SectorsData, while mapSectors and mapUiSectors convert
 * sector lists on their own. Each sector's geometry goes through the mapGeometry overload that
 * matches its source type. No state is kept, so the methods can be called in any order.
 */
package ua.com.evrivel.uklondriver.data.pojo.sector

import app.geo.UiSectorsData
import ua.com.evrivel.uklondriver.base.model.sectors.SectorsData

class UiSectorsDataMapper {

    fun mapToUi(sectorsData: SectorsData): UiSectorsData {
        return UiSectorsData(
            id = sectorsData.id,
            sectors = mapSectors(sectorsData.sectors),
            version = sectorsData.version
        )
    }

    /**
     * A null list becomes an empty list, never null. The order and number of sectors are kept.
     */
    fun mapUiSectors(sectors: List<UiSectorsData.Sector>?): List<SectorsData.Sector> {
        return sectors?.map { sector ->
            SectorsData.Sector(
                sectorId = sector.sectorId,
                name = sector.name,
                geometry = mapGeometry(sector.geometry)
            )
        } ?: emptyList()
    }

    fun mapSectors(sectors: List<SectorsData.Sector>?): List<UiSectorsData.Sector> {
        return sectors?.map { sector ->
            UiSectorsData.Sector(
                sectorId = sector.sectorId,
                name = sector.name,
                geometry = mapGeometry(sector.geometry)
            )
        } ?: emptyList()
    }

    /**
     * Kotlin picks between the two mapGeometry overloads by the declared parameter type. A null
     * geometry stays null, and coordinates and type are passed through as they are.
     */
    private fun mapGeometry(geometry: SectorsData.Sector.Geometry?): UiSectorsData.Sector.Geometry? {
        return geometry?.let {
            UiSectorsData.Sector.Geometry(
                coordinates = it.coordinates,
                type = it.type
            )
        }
    }

    private fun mapGeometry(geometry: UiSectorsData.Sector.Geometry?): SectorsData.Sector.Geometry? {
        return geometry?.let {
            SectorsData.Sector.Geometry(
                coordinates = it.coordinates,
                type = it.type
            )
        }
    }
}
