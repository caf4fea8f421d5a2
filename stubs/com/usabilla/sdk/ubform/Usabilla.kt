// Stand-in for the Usabilla feedback SDK, which no registry serves. Its forms and campaigns come
// from the vendor's server, which can't be had here: this keeps the app's settings and events, shows
// no form, and so never reports a closed form.
package com.usabilla.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import qa.d_2

/** A closed form: [b] its type, [a] its result. */
class ClosingForm(private val formType: d_2, private val result: FormResult) {
    fun a() = result
    fun b() = formType
}

/** [a] tells whether the form was sent. */
class FormResult(private val sent: Boolean) {
    fun a() = sent
}

object Usabilla {
    val sharedFlowClosingForm: SharedFlow<ClosingForm> = MutableSharedFlow()
    private var appId: String? = null
    private var debugEnabled = false

    fun initialize(context: Context, appId: String?) {
        this.appId = appId
    }

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    // Forms would be shown with this manager and targeted with these variables; none is shown.
    fun updateFragmentManager(fragmentManager: FragmentManager) = Unit

    fun setCustomVariables(variables: Map<String, Any>) = Unit

    /** No campaign is loaded without the vendor's server, so no event opens a form. */
    fun sendEvent(context: Context, event: String) {
        if (debugEnabled) android.util.Log.d("Usabilla", "event $event for app $appId")
    }
}
