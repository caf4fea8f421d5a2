/*
 * Converts the driver agreements response into a list of DriverAgreement, skipping entries without
 * an id.
 */
package app.agreement3

import app.agreement2.DriverAgreement
import app.domain.RequestType
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMeAgreementsDto

class AgreementMapper {

    fun toAgreements(agreementsDto: EvrivelDriverGatewayDriverMeAgreementsDto): List<DriverAgreement>? {
        // Null items yield null; missing text becomes empty, and a missing type reaches
        // RequestType.fromValue as an empty string.
        return agreementsDto.items?.mapNotNull { agreementDto ->
            agreementDto.id?.let { id ->
                DriverAgreement(
                    id = id,
                    text = agreementDto.text.orEmpty(),
                    type = RequestType.fromValue(agreementDto.type?.value.orEmpty())
                )
            }
        }
    }
}
