/*
 * Runs the view model's who-me use case with both loginToken and token null.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

class WhoMeAuthJob(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() = viewModel.getWhoMeUseCase().execute(loginToken = null, token = null)
}
