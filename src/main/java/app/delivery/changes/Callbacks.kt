/*
 * Groups the clear and back click handlers so a screen receives them as one value.
 */
package app.delivery.changes

internal data class Callbacks(
    val onClearClicked: () -> Unit,
    val onBackPressed: () -> Unit,
)
