/*
 * Sends phone-verification requests by building a request DTO from the arguments and passing it to
 * getApiService() inside the inherited perform block. Requesting a code converts the AccountAction
 * into the DTO's Template through a private extension. Confirming a new phone sends the current
 * and the new code together in one request. The possibility check adds its own error handling
 * inside perform. No state is kept between calls.
 */
package order.repository

import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.HttpException
import app.account.AccountAction
import app.datasource.HostDependencies
import app.driver2.DriverApi.PhoneVerificationApi
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfirmationPhoneNumberConfirmDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfirmationPhoneNumberConfirmDto.Template
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfirmationVerificationPhoneConfirmationCodeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPhonePossibilityToChangeRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverServiceWebApiDtoSharedDtoPhoneDoubleConfirmationDto

class ConfirmPhoneRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider), PhoneVerificationApi {

    /**
     * The when is used as a value with no else branch, so it has to cover every AccountAction
     * case, and any new case must be mapped here before this compiles.
     */
    private fun AccountAction.toDtoTemplate(): Template {
        return when(this) {
            AccountAction.CHANGE_PHONE -> Template.CHANGE_PHONE
            AccountAction.ADD_CARD -> Template.ADD_CARD
        }
    }

    override suspend fun verifyConfirmationCode(phone: String, code: String) {
        return perform {
            val sendConfirmationCodeRequest = EvrivelDriverGatewayDtoConfirmationVerificationPhoneConfirmationCodeDto(
                phone,
                code
            )
            getApiService().verifyConfirmationCode(sendConfirmationCodeRequest)
        }
    }

    /**
     * The AccountAction picks the template sent with the request, for example CHANGE_PHONE becomes
     * Template.CHANGE_PHONE.
     */
    override suspend fun requestConfirmationCode(phone: String, confirmationTemplate: AccountAction) {
        return perform {
            val sendConfirmationCodeRequest = EvrivelDriverGatewayDtoConfirmationPhoneNumberConfirmDto(
                phone,
                confirmationTemplate.toDtoTemplate()
            )
            getApiService().requestConfirmationCode(sendConfirmationCodeRequest)
        }
    }

    override suspend fun checkPhonePossibilityToChange(phone: String): Boolean {
        return perform {
            // runCatching captures the failure so recoverCatching can look at it, and getOrThrow
            // rethrows anything that was not recovered so it leaves through perform.
            runCatching {
                val dto = EvrivelDriverGatewayDtoPhonePossibilityToChangeRequestDto(phone)
                val response = getApiService().checkPhonePossibilityToChange(dto)
                // A missing flag counts as not possible, so isPossible = null returns false.
                response.isPossible ?: false
            }.recoverCatching { error ->
                // A 404 response counts as the change being possible
                if (error !is HttpException || error.code() != 404) throw error
                // Only an HttpException with code 404 reaches this line. A 500, or a failure that
                // is not an HttpException, is rethrown above and surfaces through getOrThrow.
                true
            }.getOrThrow()
        }
    }

    override suspend fun confirmNewPhone(
        phone: String,
        currentConfirmationCode: String,
        newConfirmationCode: String
    ) {
        return perform {
            val dto = EvrivelDriverServiceWebApiDtoSharedDtoPhoneDoubleConfirmationDto(
                phone,
                currentConfirmationCode,
                newConfirmationCode
            )
            // Both codes travel in one request: the one for the current number and the one for the
            // new number.
            getApiService().confirmPhoneNumberTwice(dto)
        }
    }
}
