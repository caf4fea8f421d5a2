/*
 * Hosts the demo order details Compose screen and turns the view model's navigation effects into
 * activity transitions. onCreate sets up back handling, starts two collectors for effects and
 * progress, then sets the content with the same view model. Each collector runs only while the
 * activity is at least STARTED and resumes when it returns there. Other code opens the screen
 * through Launcher.start.
 */
package ua.com.evrivel.uklondriver.features.demo.orderdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import app.notification2.PresenterDelegates
import kotlinx.coroutines.launch
import navigation.Navigator
import features.orders.details.OnboardingNavigation
import features.orders.details.OrderDetailsScreen
import theme.ComposeTheme
import types.TypeKey
import types.typeToken
import demo.orderdetails.DemoOrderDetailsViewModel

/**
 * Activity showing the demo order details screen.
 */
class DemoOrderDetailsActivity : BaseComposeActivity() {
    /**
     * The view model comes from PresenterDelegates, keyed by a TypeKey built from ViewModelKey's
     * supertype together with the view model class.
     */
    private val viewModel: DemoOrderDetailsViewModel by PresenterDelegates(
        this,
        TypeKey(typeToken(ViewModelKey().superType), DemoOrderDetailsViewModel::class.java),
        null
    )

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, DemoOrderDetailsActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and relaunched when it
            // is started again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        OnboardingNavigation.Close -> finish()
                        // Every branch except Close starts the next activity before finish, so
                        // this screen leaves the back stack once the next one is opened.
                        OnboardingNavigation.NavigateToDemoActiveOrder -> {
                            Navigator.startDemoActiveOrderActivity(this@DemoOrderDetailsActivity)
                            finish()
                        }
                        OnboardingNavigation.NavigateToMainScreen -> {
                            Navigator.startMainActivity(this@DemoOrderDetailsActivity)
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect { show ->
                    showProgress(show)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An empty block is passed, so back handling is whatever the defaults provide.
        addBackCallbackWithDefaults {}
        observeEffects()
        observeProgress()

        setContent {
            ComposeTheme {
                OrderDetailsScreen(viewModel = viewModel)
            }
        }
    }
}
