/*
 * Handles quick re-login: the presenter pushes the login info to show and decides when to reveal
 * the debug button. This activity forwards the three button clicks to the presenter and carries
 * out its navigation requests. The presenter is attached as both view and navigation in onStart
 * and detached in onStop, so its callbacks reach only a started activity. Back leaves the whole
 * affinity instead of returning to an earlier screen.
 */
package ua.com.evrivel.uklondriver.features.login

import android.os.Bundle
import android.view.View
import bj.show
import cp.ActivityFastLoginBinding
import ft.FastLoginNavigation
import ft.FastLoginPresenter
import ft.FastLoginView
import ji.launchParams
import org.kodein.di.instance
import yw.Navigator

class FastLoginActivity : BaseLoginActivity<FastLoginView, FastLoginNavigation>(), FastLoginView,
    FastLoginNavigation {
    private val binding by lazy { ActivityFastLoginBinding.inflate(layoutInflater) }

    override val presenter: FastLoginPresenter by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.versionText.text = "3.95.3.544455"
        binding.buttonLogin.setOnClickListener(::onLoginClicked)
        binding.buttonChangeAccount.setOnClickListener(::onChangeAccountClicked)
        binding.buttonDebugMenu.setOnClickListener(::onDebugMenuClicked)
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        presenter.attachNavigation(this)
    }

    override fun onStop() {
        presenter.detachView(this)
        presenter.detachNavigation(this)
        super.onStop()
    }

    override fun onBackPressed() {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so back ends the flow rather than revealing an earlier screen.
        finishAffinity()
    }

    override fun showLoginInfo(loginInfo: String) {
        binding.loginInfoText.text = loginInfo
    }

    override fun openMainScreen() {
        // Passes the launch params from this activity's intent on to the main screen. clearTask
        // and finish together keep this screen out of the back stack.
        Navigator.openMainScreen(this, intent?.launchParams(), clearTask = true)
        finish()
    }

    override fun openSupport() {
        Navigator.openSupport(this)
    }

    override fun showDebugButton() {
        // The debug button stays in its layout state until the presenter calls this.
        binding.buttonDebugMenu.show()
    }

    private fun onLoginClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onLoginClicked()
    }

    private fun onChangeAccountClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onChangeAccountClicked()
    }

    private fun onDebugMenuClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onDebugMenuClicked()
    }
}
