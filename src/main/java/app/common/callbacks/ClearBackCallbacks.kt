/*
 * Holds two no-argument handlers, for a clear click and a back press.
 */
package app.common.callbacks

data class ClearBackCallbacks(
    val onClearClicked: () -> Unit,
    val onBackPressed: () -> Unit,
)
