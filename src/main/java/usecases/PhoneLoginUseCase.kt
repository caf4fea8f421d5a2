/*
 * Exchanges a phone and password, each null turned into empty, for a registration ticket string
 * from the account API.
 */
package usecases

import app.driver2.DriverApi

class PhoneLoginUseCase(private val ticketsSection: DriverApi.AccountDeletionApi) {

    suspend fun loginByPhone(phone: String?, password: String?): String {
        return ticketsSection.getRegistrationTicket(phone.orEmpty(), password.orEmpty())
    }
}
