/*
 * Identifies navigation apps by a string value; fromValue ignores case and returns null, not a
 * default, when nothing matches.
 */
package app.domain

enum class  NavigatorApp (val value: String)
{
    GOOGLE_MAPS("google_maps"),
    WAZE("waze"),
    YANDEX("yandex"),
    TWO_GIS("2gis"),
    MAPS_ME ("maps_me"),
    NAVITEL ("navitel"),
    CITY_GUIDE ("city_guide"),
    HERE_WE_GO("we_go");

    companion object {


        fun fromValue(type: String?): NavigatorApp? {
            return NavigatorApp.entries
                .find { it.value.equals(type, ignoreCase = true) }
        }

    }
}
