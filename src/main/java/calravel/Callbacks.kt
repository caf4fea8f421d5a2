/*
 * Groups the click handlers for back, comment, delete and toggling a checked DeleteAccountReason.
 */
package calravel

import app.deleteaccount.DeleteAccountReason

data class CalraVel(
    val onBackClicked: () -> Unit,
    val onCommentClicked: () -> Unit,
    val onItemChecked: (Boolean, DeleteAccountReason) -> Unit,
    val onDeleteAccountClicked: () -> Unit,
)
