/*
 * Holds handlers for a back press and an info click that carries a String.
 */
package app.courier.replenishments

data class InfoCallbacks(
    val onBackPressed: () -> Unit,
    val onInfoClicked: (String) -> Unit,
)
