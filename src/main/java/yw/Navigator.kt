package yw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.login.AuthScreen
import app.ui3.Launcher
import ua.com.evrivel.uklondriver.features.web.WebActivity

/** Where the login screens lead. */
object Navigator {

    /** The country list; it hands back the chosen ISO code. */
    fun openCountryPicker(activity: Activity, currentPhoneCountryIso: String, launcher: ActivityResultLauncher<Intent>) =
        launcher.launch(
            Intent().setClassName(activity, "ua.com.evrivel.uklondriver.features.login.jalritia.JalriTiaActivity")
                .putExtra("SELECTED_ISO_CODE_EXTRAS", currentPhoneCountryIso)
        )

    /** The one-time code screen for the full number. */
    fun openPhoneVerification(activity: Activity, countryCode: String, phoneNumber: String) =
        Launcher.openNextScreen(activity, countryCode + phoneNumber, true, null, AuthScreen.LOGIN_ACTIVITY)

    fun openWebPage(activity: Activity, url: String, phone: String?, pageType: WebActivity.WebPageType) =
        Launcher.startWebActivity(activity, url, phone, pageType)

    fun openSupport(activity: Activity) = Launcher.startAboutServiceActivity(activity)

    fun openMainScreen(activity: Activity, params: Bundle?, clearTask: Boolean) =
        Launcher.startMainActivity(activity, extras = params, forcedReset = clearTask)
}
