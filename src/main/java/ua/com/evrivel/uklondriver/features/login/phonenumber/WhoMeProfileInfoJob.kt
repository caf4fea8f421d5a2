/*
 * Runs the view model's retrieve-profile-info use case and returns its result.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

class WhoMeProfileInfoJob(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() = viewModel.getRetrieveProfileInfoUseCase().execute()
}
