/*
 * Decides the outcome after login. With the delivery flow disabled it returns Authorised with
 * password confirmation and makes no network call. Otherwise it fetches the whoMe profile and
 * chooses between requiring registration, redirecting to the courier ticket URL, and authorising
 * with the driver ticket URL.
 */
package usecases

import app.domain.ConfirmationMethod
import app.driver2.DriverApi
import auth.AuthMe
import firebase.FirebaseCase

class WhoMeUseCase(
    private val firebaseCase: FirebaseCase,
    private val profileInfoSection: DriverApi.ProfileApi
) {

    suspend fun execute(login: String?, password: String?): AuthMe {
        return if (!firebaseCase.isDeliveryFlowEnabled) {
            AuthMe.Authorised(login, password, confirmationMethod = ConfirmationMethod.PASSWORD)
        } else {
            val whoMe = profileInfoSection.whoMe()
            // The order of cases matters. When both driver and courier are non-empty, the result
            // is RegistrationRequired carrying the whole response. When only courier is non-empty,
            // it is a Redirect. Everything else, including both being empty, is Authorised with
            // the driver's URL.
            when {
                whoMe.driver.isNotEmpty() && whoMe.courier.isNotEmpty() ->
                    AuthMe.RegistrationRequired(
                        whoMe,
                        login,
                        password,
                        whoMe.confirmationMethod
                    )

                whoMe.courier.isNotEmpty() -> AuthMe.Redirect(
                    login,
                    password,
                    whoMe.courier.registrationTicketUrl,
                    whoMe.confirmationMethod
                )

                else -> AuthMe.Authorised(
                    login,
                    password,
                    whoMe.driver.registrationTicketUrl,
                    whoMe.confirmationMethod
                )
            }
        }
    }
}
