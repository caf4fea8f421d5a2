/*
 * Runs the first login screen. Once a router is attached, a complete stored session sends the user
 * straight to fast login. Otherwise the button handlers route to normal login, to partner
 * registration (after an analytics event, preferring a non-empty cached debug URL) or to the rider
 * app in the Play Store.
 */
package ua.com.evrivel.uklondriver.features.login.first

import com.f2prateek.rx.preferences2.Preference
import kotlinx.coroutines.CoroutineDispatcher
import ua.com.evrivel.uklondriver.data.utils.Cache
import ua.com.evrivel.uklondriver.domain.contract.DataSource
import ua.com.evrivel.uklondriver.domain.models.auth.Token
import ua.com.evrivel.uklondriver.features.base.mvp.BaseView
import ua.com.evrivel.uklondriver.features.base.mvp.DriverPresenter

class FirstLoginPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val evrivelAnalyticsSection: DataSource.EvrivelAnalyticsSection,
    private var tokenPreference: Preference<Token>,
    private var loginPreference: Preference<String>,
) : DriverPresenter<BaseView, FirstLoginRouter>(mainDispatcher) {

    override fun onTakeRouter(router: FirstLoginRouter) {
        super.onTakeRouter(router)

        if (hasStoredSession()) {
            router.goToFastLoginActivity()
        }
    }

    /**
     * True only if a token is set with both access and refresh tokens non-null and non-empty and a
     * login is also stored; any gap keeps the normal screen.
     */
    private fun hasStoredSession(): Boolean =
        tokenPreference.isSet && tokenPreference.get().accessToken.isNullOrEmpty() == false && tokenPreference.get().refreshToken.isNullOrEmpty() == false && loginPreference.isSet

    fun onLoginClicked() {
        router.goToLoginActivity()
    }

    fun onRegisterClicked() {
        evrivelAnalyticsSection.trackEvent("register_click")

        val url = if (Cache.debugPartnerRegistrationUrl.isNotEmpty()) {
            Cache.debugPartnerRegistrationUrl
        } else {
            "https://partner-registration.example/#/home"
        }
        router.goToRegistrationActivity(url)
    }

    fun onRiderAppClicked() {
        router.goToPlayStoreRiderApp("ua.com.uklontaxi")
    }

}
