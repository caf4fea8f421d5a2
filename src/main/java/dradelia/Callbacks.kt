/*
 * Groups four event handlers, including updating and sending a confirmation code, into one value.
 */
package dradelia

internal data class Callbacks(
    val onBackClicked: () -> Unit,
    val onUpdateConfirmationCode: (String, Int) -> Unit,
    val onReportClick: () -> Unit,
    val onSendConfirmationCode: (String) -> Unit,
)
