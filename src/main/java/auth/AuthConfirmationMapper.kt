/*
 * Builds the outgoing auth confirmation request from a phone number and an optional recaptcha
 * token, and turns the confirmation response into the domain ConfirmationMethod by passing its raw
 * method value, which may be null, to ConfirmationMethod.fromValue.
 */
package auth

import app.domain.ConfirmationMethod
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAuthConfirmationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAuthConfirmationRequestDto

class AuthConfirmationMapper {
    fun createAuthConfirmationRequest(phoneNumber: String, recaptchaToken: String?): EvrivelDriverGatewayDtoAuthConfirmationRequestDto {
        return EvrivelDriverGatewayDtoAuthConfirmationRequestDto(
            phone = phoneNumber,
            recaptchaToken = recaptchaToken,
        )
    }

    fun mapConfirmationMethod(authConfirmationMethod: EvrivelDriverGatewayDtoAuthConfirmationDto): ConfirmationMethod {
        return ConfirmationMethod.fromValue(authConfirmationMethod.confirmationMethod?.value)
    }
}
