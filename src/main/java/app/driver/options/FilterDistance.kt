/*
 * Holds the allowed range and default value for a filter distance.
 */
package app.driver.options

data class FilterDistance(
    val minFilterDistance: Int,
    val maxFilterDistance: Int,
    val defaultFilterDistance: Int,
)
