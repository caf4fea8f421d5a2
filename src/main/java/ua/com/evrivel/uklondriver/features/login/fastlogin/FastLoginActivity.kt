/*
 * Runs the fast-login screen, acting as both view and navigator for FastLoginPresenter: its
 * buttons forward clicks to the presenter, and the presenter calls back into the show and open
 * methods. The presenter is attached in onStart and detached in onStop, so its callbacks reach
 * this activity only while it is started. Right after attaching, onStart reports whether the
 * permissions flow was requested. Both login navigations carry the current intent's launch options
 * into the next activity and then finish this one.
 */
package ua.com.evrivel.uklondriver.features.login.fastlogin

import android.os.Bundle
import app.theme2.toLaunchOptions
import app.binding.ActionBinding
import org.kodein.di.instance
import app.platform.TrackingService
import app.navigation3.NavigationActivity
import fastlogin.FastLoginNavigator
import fastlogin.FastLoginPresenter
import fastlogin.FastLoginView
import app.ui2.setVisible
import app.ui3.Launcher

class FastLoginActivity : NavigationActivity<FastLoginView, FastLoginNavigator>(), FastLoginView, FastLoginNavigator {

    private val binding by lazy { ActionBinding.inflate(layoutInflater) }

    override val presenter: FastLoginPresenter by instance()

    private val evrivelAnalyticsSection: TrackingService by instance()

    override fun showProfileInfo(loginInfo: String) {
        binding.titleText.setText(loginInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.subtitleText.setText("3.117.0.655471")
        with(binding) {
            thirdButton.setOnClickListener { presenter.onFastLoginClick() }
            secondButton.setOnClickListener { presenter.onLogoutClick() }
            // firstButton leads to the debug menu; in this class it is made visible only by
            // showDebugInfo.
            firstButton.setOnClickListener { presenter.showDebugMenu() }
        }
        // On back the activity state is logged before the whole task is closed.
        setOnBackPressedAction(onBackCallback = {
            with(evrivelAnalyticsSection) {
                // isFinishing and isDestroyed are read before finishAffinity runs, so the event
                // records the state at the moment back was pressed.
                val eventType = "finishAffinity() called, Activity isFinishing: $isFinishing, isDestroyed: $isDestroyed"
                trackEventWithParams(
                    event = "devlog_onback_nullable_crash",
                    properties = mapOf("event_type" to eventType)
                )
            }
            finishAffinity()
        })
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        presenter.attachRouter(this)
        // An intent without this extra counts as false.
        val showPermissionsFlow = intent.getBooleanExtra(PERMISSIONS_FLOW_EXTRA, false)
        presenter.onFastLoginToggled(showPermissionsFlow)
    }

    override fun onStop() {
        // Detaching before super.onStop mirrors attaching after super.onStart.
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onStop()
    }

    override fun showLoginScreen() {
        // Unlike showFastLoginScreen, this passes forcedReset = true.
        Launcher.startMainActivity(context = this, options = intent?.toLaunchOptions(), forcedReset = true)
        finish()
    }

    override fun showFastLoginScreen() {
        Launcher.startLoginActivity(context = this, options = intent?.toLaunchOptions())
        finish()
    }

    override fun openDebugScreen() {
        // This navigation does not finish, so back returns here.
        Launcher.startDebugMenuActivity(this)
    }

    override fun showDebugInfo() {
        setVisible(binding.firstButton)
    }

    companion object {
        const val PERMISSIONS_FLOW_EXTRA = "PERMISSIONS_FLOW_EXTRA"
    }
}
