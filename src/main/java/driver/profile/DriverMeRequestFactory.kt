/*
 * Top-level factory for the driver "me" request. Every argument defaults to null, so a caller can
 * set any subset of the three fields, and the tax identification number is sent as taxIdNumber.
 */
package driver.profile

import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMeRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPublicOfferDto

fun createDriverMeRequest(
    localeId: Int? = null,
    publicOffer: EvrivelDriverGatewayPublicOfferDto? = null,
    taxIdentificationNumber: String? = null,
): EvrivelDriverGatewayDriverMeRequestDto {
    return EvrivelDriverGatewayDriverMeRequestDto(
        localeId = localeId,
        publicOffer = publicOffer,
        taxIdNumber = taxIdentificationNumber,
    )
}
