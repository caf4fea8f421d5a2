/*
 * Pairs a delete-account request id with its application status and reject reason.
 */
package app.deleteaccount

import app.domain.ApplicationStatus
import app.domain.RejectReason

data class DeleteAccountStatus(
    val id: String,
    val status: ApplicationStatus,
    val rejectReason: RejectReason,
)
