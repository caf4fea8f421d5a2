package app.main

/**
 * Receives the TIN validation URL and stores it in the app preferences.
 */
class TinResultConsumer(private val mainPresenter: MainPresenter) : (String) -> Unit {
    /**
     * Implements (String) -> Unit, so an instance can be passed wherever such a callback is
     * expected.
     */
    override fun invoke(it: String) {
        mainPresenter.appPreferences.setTinValidationUrl(it)
    }
}
