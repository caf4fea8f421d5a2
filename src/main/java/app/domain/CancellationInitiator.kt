package app.domain

/** Who cancelled an order, under the wire values the order history sends. */
enum class CancellationInitiator(val value: String) {
    UNSPECIFIED("unspecified"),
    SYSTEM("system"),
    DRIVER("driver"),
    RIDER("rider"),
    DISPATCHER("dispatcher");

    companion object {
        /** An absent or unknown initiator becomes UNSPECIFIED. */
        fun fromValue(value: String?): CancellationInitiator =
            entries.find { it.value.equals(value, ignoreCase = true) } ?: UNSPECIFIED
    }
}
