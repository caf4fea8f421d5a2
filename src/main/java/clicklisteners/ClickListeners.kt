/*
 * Holds the two callbacks a screen needs: item taps and back navigation.
 */
package clicklisteners

import app.ui.components.TransferMethodItem

data class ClickListeners(
    val onItemClicked: (TransferMethodItem) -> Unit,
    val onBackPressed: () -> Unit,
)
