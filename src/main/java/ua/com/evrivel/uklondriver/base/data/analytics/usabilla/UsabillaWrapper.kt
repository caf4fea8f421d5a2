package ua.com.evrivel.uklondriver.base.data.analytics.usabilla

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.Usabilla

/** Sets up the feedback SDK once and sends it the screens' events, with the screen's properties and fragment manager. */
class UsabillaWrapper(private val context: Context) {

    fun initialize(appId: String, isDebug: Boolean) {
        Usabilla.initialize(context, appId)
        Usabilla.setDebugEnabled(isDebug)
    }

    fun trackEvent(event: String, customProperties: Map<String, Any>, supportFragmentManager: FragmentManager) {
        Usabilla.updateFragmentManager(supportFragmentManager)
        Usabilla.setCustomVariables(customProperties)
        Usabilla.sendEvent(context, event)
    }

    fun sendEvent(event: String, customProperties: Map<String, Any>, supportFragmentManager: FragmentManager) =
        trackEvent(event, customProperties, supportFragmentManager)
}
