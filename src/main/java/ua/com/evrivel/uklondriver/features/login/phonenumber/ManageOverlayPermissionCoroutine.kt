package ua.com.evrivel.uklondriver.features.login.phonenumber

class ManageOverlayPermissionCoroutine(private val viewModel: LoginViewModel) {

    /**
     * Switches offline mode on through the local data provider and does nothing else.
     */
    suspend operator fun invoke() {
        viewModel.localDataProvider.setOfflineMode(true)
    }
}
