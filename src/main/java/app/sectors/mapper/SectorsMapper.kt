/*
 * Converts the nullable region DTO from the REST layer into SectorsData and fills gaps with
 * defaults. Null ids and versions become 0, null strings become empty, and null lists become empty
 * lists. Only a null region or a null geometry gives null.
 */
package app.sectors.mapper

import ua.com.evrivel.uklondriver.base.model.sectors.SectorsData
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiGeometryDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiRegionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiSectorDto

class SectorsMapper() {

    private fun mapGeometry(geometry: EvrivelDriverOrderingWebApiGeometryDto?): SectorsData.Sector.Geometry? {
        // Coordinates nest as polygons, then coordinate pairs, then numbers, and each number is
        // converted with toFloat.
        return geometry?.run {
            SectorsData.Sector.Geometry(
                coordinates = this.coordinates?.let { coords ->
                    coords.map { polygon ->
                        polygon.map { coordPair ->
                            coordPair.map { it.toFloat() }
                        }
                    }
                } ?: emptyList(),
                type = type.orEmpty(),
            )
        }

    }

    private fun mapSectors(sectors: List<EvrivelDriverOrderingWebApiSectorDto>?): List<SectorsData.Sector> {
        return sectors?.map { sector ->
            SectorsData.Sector(
                sectorId = sector.sectorId.orEmpty(),
                name = sector.name.orEmpty(),
                geometry = mapGeometry(sector.geometry),
            )
        } ?: emptyList()
    }

    /**
     * Returns null only for a null response. A region with every field null still yields id 0,
     * version 0 and an empty sector list.
     */
    fun mapRegion(sectorsResponse: EvrivelDriverOrderingWebApiRegionDto?): SectorsData? {
        return sectorsResponse?.run {
            SectorsData(
                id = id ?: 0,
                sectors = mapSectors(sectors),
                version = version ?: 0,
            )
        }
    }

}
