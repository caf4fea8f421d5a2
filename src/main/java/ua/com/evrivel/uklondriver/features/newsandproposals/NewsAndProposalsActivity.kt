/*
 * Shows the news and proposals screen in Compose and turns view model effects into navigation. A
 * back press does not close the screen directly: it goes to the view model as BackClicked, and the
 * view model answers with a Close effect that calls finish. A details effect opens the details
 * screen for the given id.
 */
package ua.com.evrivel.uklondriver.features.newsandproposals

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import kotlinx.coroutines.launch
import navigation.Navigator
import org.kodein.di.instance
import theme.ComposeTheme
import transitions.applyFinishTransition

class NewsAndProposalsActivity : BaseComposeActivity() {

    private val viewModel: NewsAndProposalsViewModel by instance()

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, NewsAndProposalsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so every finish of this activity, including the one from
        // the Close effect, ends with the exit transition.
        applyFinishTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addBackCallbackWithDefaults {
            viewModel.onEvent(ScreenEvent.BackClicked)
        }
        observeEffects()
        setContent {
            ComposeTheme {
                NewsAndProposalsContract(viewModel = viewModel)
            }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Effects are collected only while the activity is at least started, and collection
            // restarts on each return to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        ScreenEffect.Close -> finish()
                        is ScreenEffect.NavigateToDetails ->
                            Navigator.startNewsAndProposalsDetailsActivity(this@NewsAndProposalsActivity, effect.id)
                    }
                }
            }
        }
    }
}
