package courier

import androidx.compose.runtime.Stable

/**
 * What the drop-off code screen reports: back, the issue report, a full code to send and each
 * digit typed or cleared with its box index.
 */
@Stable
class CourierDradeLiaCallbacks(
    val onBackClicked: () -> Unit,
    val onReportClick: () -> Unit,
    val onSendConfirmationCode: (String) -> Unit,
    val onUpdateConfirmationCode: (String, Int) -> Unit,
)
