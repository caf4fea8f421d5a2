/*
 * Resolves a filter's selected sector ids to sector names using the list given at construction,
 * sorts them and reports them as one comma-joined string plus a count.
 */
package orderfilters

import app.geo.UiSectorsData

import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter

class SectorSummarizer(private val sectorsList: List<UiSectorsData.Sector>?) {

    fun summarize(
        destinationSectors: OrderFilter.Filters.Sectors
    ): SectorsInfo {
        // Without any known sectors the result is an empty name string and a count of 0.
        if (sectorsList.isNullOrEmpty()) {
            return SectorsInfo("", 0)
        }
        // Each id takes its first matching sector with a non-empty id; ids with no match are
        // dropped, so the count can be below sectorIds.size.
        val selectedSectors = destinationSectors.sectorIds.mapNotNull { id ->
            sectorsList.firstOrNull { sector ->
                sector.sectorId == id && sector.sectorId.isNotEmpty()
            }

        }.map { it.name }.toMutableList()


        if (selectedSectors.size > 1) {
            // Plain String ordering through compareValues, which is case-sensitive.
            selectedSectors.sortWith(SectorNameComparator())
        }

        return SectorsInfo(
            sectorsNames = selectedSectors.joinToString(", "),
            sectorsCount = selectedSectors.size
        )
    }

    data class SectorsInfo(
        val sectorsNames: String,
        val sectorsCount: Int
    )
}
