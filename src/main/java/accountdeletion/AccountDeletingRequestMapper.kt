/*
 * Builds the request body for an account-deletion ticket from the domain reasons. It sends one
 * string code per reason item, in list order and whatever each item's isSelected value, together
 * with the comment.
 */
package accountdeletion

import app.deleteaccount.DeleteAccountReason
import app.deleteaccount.DeleteAccountReasons
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountDeletingTicketRequestDto

class AccountDeletingRequestMapper {

    fun toRequestDto(reasons: DeleteAccountReasons): EvrivelDriverGatewayDtoAccountDeletingTicketRequestDto {
        val reasonList = reasons.reasonItems.map { deleteAccountReasonItem ->
            deleteAccountReasonItem.reason.toReasonCode()
        }

        return EvrivelDriverGatewayDtoAccountDeletingTicketRequestDto(
            reasons = reasonList,
            comment = reasons.comment
        )
    }

    /**
     * Handled reasons send the type of their wrapped reason, while Unhandled reasons send their
     * stored string unchanged. With no else branch, this when compiles only because these cases
     * cover every subtype.
     */
    private fun DeleteAccountReason.toReasonCode(): String {
        return when (this) {
            is DeleteAccountReason.Handled -> this.reason.type
            is DeleteAccountReason.Unhandled -> this.reason
        }
    }
}
