/*
 * Exposes the view model's handleWhoMe as a suspend call and returns its result.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

class HandleWhoMeJob(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() = viewModel.handleWhoMe()
}
