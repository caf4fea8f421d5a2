/*
 * Holds one filter's radius, tariff, sector strings and mode flags.
 */
package app.common.models

data class FilterItem(
    val id: String,
    val name: String,
    val radius: Float,
    val tariff: String,
    val destinationSectors: String,
    val sourceSectors: String,
    val isEther: Boolean,
    val isAutoAccept: Boolean,
    val isByRadius: Boolean,
) {
    /**
     * True only when isEther and isAutoAccept are both false; left out of equals and copy.
     */
    val isManual = isEther.not() && isAutoAccept.not()
}
