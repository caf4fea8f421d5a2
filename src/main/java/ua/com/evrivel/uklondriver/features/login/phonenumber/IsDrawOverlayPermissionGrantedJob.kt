/*
 * Exposes the view model's draw-overlay permission check as a suspend call returning its result.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

class IsDrawOverlayPermissionGrantedJob(private val viewModel: LoginViewModel) {
    suspend operator fun invoke() = viewModel.isDrawOverlayPermissionGranted()
}
