/*
 * Handles phone verification and phone change through the verification API. One call checks the
 * current phone's code; the other confirms the new phone using both codes and only then updates
 * the phone through the screen view.
 */
package app.phone.verify

import androidx.compose.runtime.internal.StabilityInferred
import app.driver2.DriverApi
import app.driver2.ScreenView
import phone.PhoneChangeService

@StabilityInferred(parameters = 0)
class ConfirmCodeUseCase(
    private val confirmPhoneSection: DriverApi.PhoneVerificationApi,
    private val brarotroProvider: ScreenView
) : PhoneChangeService {

    override suspend fun verifyCurrentPhone(currentPhone: String, currentPhoneConfirmCode: String) {
        // Any failure from the API call propagates to the caller, since nothing here catches it.
        confirmPhoneSection.verifyConfirmationCode(currentPhone, currentPhoneConfirmCode)
    }

    override suspend fun changePhoneNumber(
        newPhone: String,
        currentPhoneConfirmCode: String,
        newPhoneConfirmCode: String
    ) {
        // Failures from confirmNewPhone, including cancellation, are rethrown unchanged, so
        // callers see the original exception.
        runCatching {
            confirmPhoneSection.confirmNewPhone(
                phone = newPhone,
                currentConfirmationCode = currentPhoneConfirmCode,
                newConfirmationCode = newPhoneConfirmCode
            )
        }.fold(
            onSuccess = { brarotroProvider.updatePhone(newPhone) },
            onFailure = { throw it }
        )
    }
}
