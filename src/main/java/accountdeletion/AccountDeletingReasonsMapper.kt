/*
 * Turns the gateway's account-deletion reasons into a domain DeleteAccountReasons, with every item
 * starting unselected and the comment starting empty.
 */
package accountdeletion

import app.deleteaccount.DeleteAccountReason
import app.deleteaccount.DeleteAccountReasons
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAccountDeletingTicketReasonsDto

class AccountDeletingReasonsMapper {

    fun toReasons(reasonsDto: EvrivelDriverGatewayDtoAccountDeletingTicketReasonsDto): DeleteAccountReasons {
        // A null items list gives an empty reason list rather than failing.
        val reasonItems = reasonsDto.items?.map { reasonItem ->
            DeleteAccountReasons.DeleteAccountReasonItem(
                reason = DeleteAccountReason.create(reasonItem),
                isSelected = false
            )
        } ?: emptyList()

        return DeleteAccountReasons(reasonItems, "")
    }
}
