/*
 * Shows the program info screen inside the app's Compose theme and turns view model effects into
 * activity actions. The view model comes from the Kodein container, and the screen and the effect
 * collector share it. Effect collection is started in onCreate, before the content is set. The
 * only effect handled, Finish, closes the activity.
 */
package ua.com.evrivel.uklondriver.features.newyearcommissionprograminfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.kodein.di.instance
import theme.ComposeTheme

class NewYearValtaVanInfoActivity : BaseComposeActivity() {

    private val viewModel: NewYearValtaVanInfoViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEffects()
        setContent {
            ComposeTheme {
                NewYearValtaVanInfoScreen(viewModel = viewModel)
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED; it is cancelled when
            // the activity stops and started again on each return to STARTED.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.effects.collect(collector = EffectCollector())
            }
        }
    }

    private inner class EffectCollector : FlowCollector<ProgramInfoEffect> {
        override suspend fun emit(value: ProgramInfoEffect) {
            handleEffect(effect = value)
        }
    }

    private suspend fun handleEffect(effect: ProgramInfoEffect) {
        when (effect) {
            ProgramInfoEffect.Finish -> finish()
        }
    }

    companion object {
        /**
         * Opens the screen from any Context with an explicit intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, NewYearValtaVanInfoActivity::class.java)
            context.startActivity(intent)
        }
    }
}
