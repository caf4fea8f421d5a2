/*
 * Acts as a screen opened from a push message: on creation it attaches itself to a push-settings
 * presenter and reports whether NetService is currently running as the push-enabled state. The two
 * view callbacks each start another screen and then finish this activity, so it only passes
 * control on. The presenter is attached in onCreate and detached in onDestroy.
 */
package ua.com.evrivel.uklondriver.features.brarotro

import android.os.Bundle
import androidx.core.os.bundleOf
import app.dialog.BaseActivity
import app.binding.ActivityBinding
import app.notification2.PresenterDelegates
import push.brarotro.PushSettingsPresenter
import push.brarotro.PushSettingsView
import app.ui3.Launcher
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences
import ua.com.evrivel.uklondriver.service.NetService
import app.theme2.PendingIntentFlags
import app.theme2.getDeeplinkUrl

internal class BrarotroPushHandlerActivity() : BaseActivity(), PushSettingsView {
    /**
     * Resolved lazily through the presenter delegate, keyed by the captured generic type plus the
     * presenter class.
     */
    private val presenter: PushSettingsPresenter by PresenterDelegates.instance(
        this,
        TypeKey(TypeReferences.typeToken(PresenterTypeToken().superType), PushSettingsPresenter::class.java),
        null
    )
    private val binding: ActivityBinding by lazy { ActivityBinding.inflate(layoutInflater) }

    /**
     * Follows the handled flag, which starts false.
     */
    override val isConnectionMonitorEnabled: Boolean get() = handled

    private var handled: Boolean = false

    override fun showEnabled() {
        Launcher.startNewsAndProposalsActivity(this)
        finish()
    }

    override fun showDisabled() {
        // Starts the app with the message's deep link, which the main screen routes; falls back to
        // "/notification" (the notifications list) when the intent carries no deeplink.
        Launcher.startMainScreen(this, bundleOf("PUSH_LINK_URL" to (intent.getDeeplinkUrl() ?: "/notification")))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        presenter.attachView(this)
        // Whether NetService is running is what the presenter receives as the push-enabled input.
        presenter.setPushEnabled(PendingIntentFlags.isServiceRunning(this, NetService::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here pairs with the attach in onCreate.
        presenter.detachView(this)
    }

    // Captures the presenter's generic type for the dependency lookup.
    private class PresenterTypeToken : TypeReference<PushSettingsPresenter>()
}
