/*
 * Declares the suspend operations for changing a phone number: first confirm the current phone
 * with its code, then switch to the new phone using both codes.
 */
package phone

interface PhoneChangeService {
    suspend fun verifyCurrentPhone
                (currentPhone: String, currentPhoneConfirmCode: String)

    suspend fun changePhoneNumber
                (newPhone: String, currentPhoneConfirmCode: String, newPhoneConfirmCode: String)
}
