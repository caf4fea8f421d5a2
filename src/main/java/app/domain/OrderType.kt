package app.domain

/** How the list of broadcast orders is sorted; value is the stored and sent name. */
enum class OrderType(val value: String) {
    BY_APPEARANCE("by_appearance"),
    BY_DISTANCE("by_distance"),
}
