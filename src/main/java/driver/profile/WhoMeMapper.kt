/*
 * Converts the WhoMe response into WhoMeInfo. The driver and courier entries go through the same
 * helper, and the confirmation method is resolved from its raw value.
 */
package driver.profile

import app.domain.ConfirmationMethod
import app.whome.WhoMeInfo
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWhoMeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWhoMeEntityDto

class WhoMeMapper {
    /**
     * A null entry still yields a WhoMe object, with an empty id and a null registration URL.
     */
    private fun mapWhoMeEntity(whoMe: EvrivelDriverGatewayWhoMeEntityDto?): WhoMeInfo.WhoMe {
        return WhoMeInfo.WhoMe(
            id = whoMe?.id.orEmpty(),
            registrationTicketUrl = whoMe?.registration?.url,
        )
    }

    fun mapWhoMe(response: EvrivelDriverGatewayWhoMeDto): WhoMeInfo {
        return WhoMeInfo(
            driver = mapWhoMeEntity(response.driver),
            courier = mapWhoMeEntity(response.courier),
            confirmationMethod = ConfirmationMethod.fromValue(response.confirmationMethod?.value),
        )
    }
}
