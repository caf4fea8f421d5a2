/*
 * Hosts the courier activities screen. It draws CourierActivitiesContent inside ComposeTheme and
 * sends the system back press to the view model as BackClicked. It also turns the view model's
 * one-off effects into actions: closing the activity or opening the courier info screen with the
 * ACTIVITY point type.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import app.courier.navigation.ActivityPointType
import app.courier.navigation.CourierNavigator
import org.kodein.di.instance
import theme.ComposeTheme

class CourierActivitiesActivity : BaseComposeActivity() {

    private val viewModel: CourierActivitiesViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back is not handled by finishing here; the screen closes only once the view model
        // answers with a Close effect.
        addBackCallback { viewModel.onEvent(CourierActivityAction.BackClicked) }
        observeEffects()
        setContent {
            ComposeTheme {
                CourierActivitiesContent(viewModel)
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection pauses when the activity drops below STARTED and resumes on return, so
            // effects are not acted on while it is in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect {
                    when (it) {
                        is CourierActivityEvent.Close -> finish()
                        is CourierActivityEvent.NavigateToInformer -> openInformerScreen()
                    }
                }
            }
        }
    }

    private fun openInformerScreen() {
        CourierNavigator.openCourierInfo(this, ActivityPointType.ACTIVITY)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CourierActivitiesActivity::class.java)
        }
    }
}
