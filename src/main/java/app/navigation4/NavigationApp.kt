/*
 * Enumerates navigation apps, each tied to a string identifier used for lookup.
 */
package app.navigation4

enum class NavigationApp(val identifier: String) {
    NONE("none"),
    GOOGLE_MAPS("google_maps"),
    TWO_GIS("two_gis"),
    WAZE("waze"),
    YANDEX("yandex"),
    NAVITEL("navitel"),
    MAPS_ME("maps_me"),
    CITY_GUIDE("city_guide"),
    HERE_WE_GO("here_we_go");

    companion object {
        fun fromIdentifier(identifier: String): NavigationApp {
            // Unmatched identifiers resolve to NONE; matching is exact and case-sensitive.
            return entries.find { it.identifier == identifier } ?: NONE
        }
    }
}
