/*
 * Fetches courier profile info through the view model's use case, returning whatever execute
 * returns.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

class WhoMeProfileInfoFetchJob(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() = viewModel.getRetrieveCourierProfileInfoUseCase().execute()
}
