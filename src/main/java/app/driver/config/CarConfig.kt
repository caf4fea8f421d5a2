package app.driver.config

/**
 * The ETA values (in minutes) a driver may offer when taking an order.
 */
data class CarConfig(
    val etaValues: HashSet<Int>
)
