/*
 * Pick-up timing options; each type string equals its constant's name.
 */
package ua.com.evrivel.uklondriver.base.model.filters

enum class PickUpType(val type: String) {
    ANY("ANY"),
    AS_SOON_AS_POSSIBLE("AS_SOON_AS_POSSIBLE"),
    DEFERRED("DEFERRED")
}
