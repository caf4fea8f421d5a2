package ua.com.evrivel.uklondriver.features.login.phonenumber

import app.courier5.CourierProfileInfo
import courier.ProfileStatus

/**
 * Returns the profile status for the courier fixed at construction; each call reruns the use case.
 */
class WhoMeProfileStatusCoroutine(
    private val viewModel: LoginViewModel,
    private val courier: CourierProfileInfo
) {
    suspend fun invoke(): ProfileStatus {
        return viewModel.courierProfileStatusUseCase(courier)
    }
}
