/*
 * Holds the start and end sector names as plain strings.
 */
package app.order5

data class DemoSectors(
    val startSectorName: String,
    val endSectorName: String
)
