/*
 * Wraps the Usabilla SDK around one stored context: initialize passes that context and the app id
 * to the SDK and sets its debug flag, and trackEvent sends named events with the same context.
 */
package app.feedback

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.Usabilla

class UsabillaFeedback(private val mContext: Context) {

    fun initialize(appId: String, debug: Boolean) {
        Usabilla.initialize(mContext, appId)
        Usabilla.setDebugEnabled(debug)
    }

    fun trackEvent(event: String, customVariables: Map<String, Any>?, fragmentManager: FragmentManager?) {
        // A null fragment manager or null variables only skips the matching update call; the event
        // is sent either way.
        fragmentManager?.let {
            Usabilla.updateFragmentManager(it)
        }
        customVariables?.let {
            Usabilla.setCustomVariables(it)
        }
        Usabilla.sendEvent(mContext, event)
    }

}
