/*
 * Holds a versioned set of named sectors, each with an optional geometry given as coordinate lists
 * nested three levels deep.
 */
package ua.com.evrivel.uklondriver.base.model.sectors

data class SectorsData(
    val id: Int,
    val sectors: List<Sector>,
    val version: Int,
) {
    data class Sector(
        val sectorId: String,
        val name: String,
        val geometry: Geometry?,
    ) {
        data class Geometry(
            val coordinates: List<List<List<Float>>>,
            val type: String,
        )
    }
}
