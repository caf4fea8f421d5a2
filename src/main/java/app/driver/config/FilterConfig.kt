/*
 * Limits on active filters, sectors and the distance radius range.
 */
package app.driver.config

data class FilterConfig(
    val maxActiveFiltersCount: Int,
    val maxFilterSectorsCount: Int,
    val maxDistanceRadius: Int,
    val minDistanceRadius: Int,
    val defaultDistanceRadius: Int
)
