/*
 * Groups the transfer-method screen callbacks (item, right icon, delete, reload, back) into one
 * value to pass around.
 */
package renreza

import app.ui.components.TransferMethodItem

internal data class ClickListeners(
    val onItemClicked: (TransferMethodItem) -> Unit,
    val onReloadCallback: () -> Unit,
    val onBackPressed: () -> Unit,
    val onRightIconClicked: (TransferMethodItem) -> Unit,
    val onDeleteItemClicked: (TransferMethodItem) -> Unit,
)
