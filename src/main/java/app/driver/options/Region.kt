/*
 * Pairs a region identifier with a version number.
 */
package app.driver.options

data class Region(
    val version: Int,
    val regionId: Int,
)
