/*
 * Hosts the Compose first-login screen driven by FirstLoginViewModel and turns its effects into
 * finishing or launching other activities. The base context is localized through LokaliseManager
 * before the activity is created. onCreate starts night-mode setup on a private coroutine scope,
 * starts collecting effects, and then calls setup with the "action" extra. The private scope is
 * cancelled in onDestroy, while effect collection lives in lifecycleScope.
 */
package ua.com.evrivel.uklondriver.features.login.first

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.resource.createScope
import ui.theme.ComposeTheme
import app.theme2.ThemeManager
import app.theme2.toLaunchOptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.features.web.WebActivity
import app.settings.SettingsStore
import app.locale.LokaliseManager
import app.ui3.Launcher

class FirstLoginActivity : AppCompatActivity(), DIAware {

    /**
     * This is nullable because it exists only between onCreate and onDestroy.
     */
    private var scope: CoroutineScope? = null

    override val di: DI by closestDI()

    private val mainDispatcher: CoroutineDispatcher by instance("main")

    private val viewModel: FirstLoginViewModel by instance()

    private val localDataProvider: SettingsStore by instance()

    override fun attachBaseContext(newBase: Context) {
        // The locale is applied first, and the wrapped context is handed to super, so resources
        // resolve with that locale.
        LokaliseManager.applyLocaleToLokalise(context = newBase)
        super.attachBaseContext(LokaliseManager.wrapContext(context = newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scope = createScope(dispatcher = mainDispatcher)
        // This is not awaited, so the content may be set before night mode is applied.
        scope?.launch { ThemeManager.setNightMode(localDataProvider.getVersionCode()) }
        // lifecycleScope dispatches immediately on the main thread, so the collector is already
        // running when setup is called.
        observeEffects()
        viewModel.setup(actionKey = intent?.getStringExtra("action"))
        setContent {
            // The theme is fixed to light whatever night mode was set above.
            ComposeTheme(darkTheme = false) {
                FirstLoginScreen(viewModel)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope?.cancel()
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            viewModel.effects.collect { effect ->
                when (effect) {
                    FirstLoginEffect.Close -> finish()
                    // Only Close and this effect finish the activity; the other three leave it on
                    // the back stack.
                    FirstLoginEffect.NavigateToFastLoginActivity -> {
                        Launcher.startFastLoginActivity(this@FirstLoginActivity, options = intent?.toLaunchOptions())
                        finish()
                    }

                    FirstLoginEffect.NavigateToLoginActivity -> Launcher.startLoginActivity(this@FirstLoginActivity, intent?.toLaunchOptions())
                    is FirstLoginEffect.NavigateToPlayStoreRiderApp -> Launcher.openMarketOrWeb(this@FirstLoginActivity, effect.packageName)
                    is FirstLoginEffect.NavigateToRegistrationActivity -> Launcher.startWebActivity(
                        this@FirstLoginActivity,
                        url = effect.partnerEvrivelUrl,
                        phone = null,
                        pageType = WebActivity.WebPageType.REGISTER
                    )
                }
            }
        }
    }
}
