package ft

import android.content.Context
import app.navigation3.MainNavigationView
import app.ui3.Launcher

/** Where the login screen leads besides the screens after the login. */
interface LoginNavigation : MainNavigationView {
    fun openPhoneVerification(countryCode: String, phoneNumber: String)

    fun openWebPage(url: String)

    fun openCountryPicker(currentPhoneCountryIso: String)

    fun openSupport()

    /** The navigation is the login activity itself. */
    fun openDebugMenu() = Launcher.startDebugMenuActivity(this as Context)
}
