/*
 * Shows the system splash screen, then either plays a splash image for a short delay or goes
 * straight to the main screen, depending on the stored app guid. onCreate creates a coroutine
 * scope on the injected main dispatcher, colours the system bars and launches handleSplashScreen.
 * Every branch ends in openStartScreen, which starts the main screen with transition params from
 * the launching intent and finishes. onDestroy cancels the scope, so a pending delayed navigation
 * is dropped once the activity is gone.
 */
package ua.com.evrivel.uklondriver.features.splash

import android.annotation.SuppressLint
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.binding.ImageOverlayBinding
import extensions.extractTransitionParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.settings.SettingsStore
import app.ui3.Launcher
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.ui2.getColorCompat
import app.resource.createScope
import ua.com.evrivel.uklondriver.R

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity(), DIAware {

    private val binding by lazy { ImageOverlayBinding.inflate(layoutInflater) }

    /**
     * Created in onCreate and cancelled and cleared in onDestroy, so any scope?.launch after
     * destroy does nothing.
     */
    private var scope: CoroutineScope? = null

    override val di: DI by closestDI()

    private val mainDispatcher: CoroutineDispatcher by instance("main")
    private val localDataProvider: SettingsStore by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen has to be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        scope = createScope(mainDispatcher)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getColorCompat(2131099798)
        window.navigationBarColor = getColorCompat(2131099798)

        handleSplashScreen()
    }

    private fun openStartScreen() {
        Launcher.startMainScreen(this, intent?.extractTransitionParams())
        // Finishing removes the splash from the back stack, so back from the main screen does not
        // return here.
        finish()
    }

    override fun onDestroy() {
        scope?.cancel()
        scope = null
        super.onDestroy()
    }

    private fun getSplashDrawable(): Drawable? = AppCompatResources.getDrawable(this, R.drawable.ic_splash)

    private fun handleSplashScreen() {
        scope?.launch {
            val guid = localDataProvider.getAppGuid()
            // Only the guid "UA" shows the splash image; any other value navigates at once.
            if (guid == "UA") {
                // Above API M the drawable is cast to AnimatedVectorDrawable; if the cast fails,
                // the image view gets null and nothing is started.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    val drawable = (getSplashDrawable() as? AnimatedVectorDrawable)
                    binding.imageView.setImageDrawable(drawable)
                    drawable?.start()
                } else {
                    binding.imageView.setImageDrawable(getSplashDrawable())
                }

                // Runs as a separate coroutine in the same scope, so cancelling the scope in
                // onDestroy skips the 800 ms navigation.
                scope?.launch {
                    delay(800)
                    openStartScreen()
                }
            } else {
                openStartScreen()
            }
        }
    }

}
