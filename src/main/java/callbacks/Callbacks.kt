/*
 * Groups the back, wallet-click (given a String) and reload callbacks into one value.
 */
package callbacks

data class Callbacks(
    val onBack: () -> Unit,
    val onWalletClickedCallback: (String) -> Unit,
    val onReloadCallback: () -> Unit
)
