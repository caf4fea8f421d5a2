package config

/** Switches that the current-order screen reads when it completes an order. */
object AppFlags {
    /** Sent as forceComplete with every completion the driver asks for. */
    const val FORCE_COMPLETE_ORDER = true
}
