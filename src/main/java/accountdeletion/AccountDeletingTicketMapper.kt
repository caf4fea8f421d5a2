/*
 * Converts the gateway's account-deletion ticket response into a domain DeleteAccountStatus.
 */
package accountdeletion

import app.deleteaccount.DeleteAccountStatus
import app.domain.ApplicationStatus
import app.domain.RejectReason
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountDeletingTicketDto

class AccountDeletingTicketMapper {

    fun toTicketStatus(deleteAccountStatusResponse: EvrivelDriverGatewayDtoAccountDeletingTicketDto): DeleteAccountStatus {
        // A missing id becomes an empty string. Null status or reject-reason values go straight to
        // fromValue, so that call decides how a missing value is treated.
        return DeleteAccountStatus(
            id = deleteAccountStatusResponse.id.orEmpty(),
            status = ApplicationStatus.fromValue(deleteAccountStatusResponse.status?.value),
            rejectReason = RejectReason.fromValue(deleteAccountStatusResponse.rejectReason?.value),
        )
    }

}
