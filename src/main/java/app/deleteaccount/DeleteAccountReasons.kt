/*
 * Holds the reason list with a selection flag per item, plus a free-text comment.
 */
package app.deleteaccount

data class DeleteAccountReasons(
    val reasonItems: List<DeleteAccountReasonItem>,
    val comment: String
) {
    data class DeleteAccountReasonItem(
        val reason: DeleteAccountReason,
        val isSelected: Boolean
    )
}
