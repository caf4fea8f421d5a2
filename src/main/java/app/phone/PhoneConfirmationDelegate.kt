/*
 * Forwards a phone-change check to the verification API and returns its boolean answer.
 */
package app.phone

import app.driver2.DriverApi

class PhoneConfirmationDelegate(
    private val confirmPhoneSection: DriverApi.PhoneVerificationApi,
) {
    suspend fun confirmPhone(newPhone: String): Boolean {
        return confirmPhoneSection.checkPhonePossibilityToChange(newPhone)
    }
}
