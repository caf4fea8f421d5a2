/*
 * Holds the back and save actions that a screen passes up to its caller.
 */
package courier.withdrawfunds

data class Callbacks(
    val onBack: () -> Unit,
    val onSave: () -> Unit,
)
