/*
 * Flags which courier features are restricted; isActive is true when any flag is set.
 */
package app.restriction

data class CourierRestrictionTypes(
    val fastSearch: Boolean = false,
    val cash: Boolean = false,
    val cashless: Boolean = false,
) {
    fun isActive() = fastSearch || cash || cashless
}
