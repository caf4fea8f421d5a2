/*
 * Hosts the Compose statistics screen, which a view model drives. The view model's screenState is
 * rendered, and every UI event, the back press included, goes to viewModel.onEvent. One-off
 * effects are collected while the activity is at least STARTED and become either finish or
 * navigation to tips info. The wallet id reaches the view model from the intent extra that start()
 * sets.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.statistics

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.BaseActivity
import courier.statistics.compose.CourierStatisticsScreen
import kotlinx.coroutines.launch
import app.courier.navigation.ActivityPointType
import app.courier.navigation.CourierNavigator
import org.kodein.di.instance
import theme.ComposeTheme
import transitions.finishTransition
import transitions.startTransition

class CourierStatisticsActivity : BaseActivity() {

    private val viewModel: CourierStatisticsViewModel by instance()

    override fun finish() {
        super.finish()
        finishTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back does not close the screen directly; the view model decides, and it closes the
        // screen by emitting Event.Close.
        setupBackNavigation { viewModel.onEvent(StatisticsIntent.BackClicked) }
        observeEffects()
        // The id may be null, since start() accepts a null walletId.
        viewModel.setWalletId(intent.getStringExtra(EXTRA_WALLET_ID))
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val state = viewModel.screenState.collectAsState().value
            ComposeTheme { CourierStatisticsScreen(state, viewModel::onEvent) }
        }
    }

    private fun observeEffects() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again when it
            // returns.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        Event.Close -> finish()
                        Event.NavigateToTipsInfo -> CourierNavigator.openCourierInfo(this@CourierStatisticsActivity, ActivityPointType.TIPS)
                    }
                }
            }
        }
    }

    companion object Statistics {

        private const val EXTRA_WALLET_ID = "EXTRA_WALLET_ID"

        /**
         * The single entry point that sets the wallet extra this activity reads.
         */
        fun start(activity: Activity, walletId: String?) {
            val intent = Intent(activity, CourierStatisticsActivity::class.java).apply {
                putExtra(EXTRA_WALLET_ID, walletId)
            }
            activity.startActivity(intent)
            activity.startTransition()
        }
    }
}
