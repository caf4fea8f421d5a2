package courier.bonus.callbacks

/**
 * The bonus details screens' handlers; only back for now.
 */
data class CourierBonusDetailsCallbacks(
    val onBackClick: () -> Unit,
)
