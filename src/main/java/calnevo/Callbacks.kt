/*
 * Holds the handlers the refill systems screen calls for item taps and back navigation.
 */
package calnevo

import app.ui.components.TransferMethodItem

data class Callbacks(
    val onItemClicked: (TransferMethodItem) -> Unit,
    val onBackPressed: () -> Unit
)
