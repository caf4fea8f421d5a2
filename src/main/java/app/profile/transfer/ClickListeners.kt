/*
 * Bundles every callback that a transfer-method screen passes to its UI: item taps, long presses
 * and reveals, reload, back, save, support contact and bottom-sheet closing. As a data class, two
 * bundles are equal only when each lambda reference matches.
 */
package app.profile.transfer

import app.ui.components.TransferMethodItem

data class ClickListeners(
    val onItemClicked: (item: TransferMethodItem) -> Unit,
    val onReloadCallback: () -> Unit,
    val onBackPressed: () -> Unit,
    val onSaveClicked: () -> Unit,
    val onRightIconClicked: (item: TransferMethodItem) -> Unit,
    val onContactSupportButtonClicked: () -> Unit,
    val onContactSupportClicked: (String) -> Unit,
    val closeBottomSheet: (callback: () -> Unit) -> Unit,
    val onPrivateEntrepreneurDetailsClicked: (text: String) -> Unit,
    val onLongItemClicked: (item: TransferMethodItem) -> Unit,
    val onRevealItemClicked: (item: TransferMethodItem) -> Unit
)
