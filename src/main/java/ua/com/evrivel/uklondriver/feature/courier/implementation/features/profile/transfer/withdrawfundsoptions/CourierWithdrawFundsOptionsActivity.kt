/*
 * Hosts the withdraw-funds options screen. onCreate starts collecting the view model's navigation
 * events before setting the Compose content, which renders WithdrawFundsOptions with that same
 * view model. Events are collected only while the activity is at least STARTED, and a Close event
 * finishes the activity. Callers get the launch intent from the companion's createIntent.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.withdrawfundsoptions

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
import courier.withdrawfunds.WithdrawFundsOptions

class CourierWithdrawFundsOptionsActivity : BaseComposeActivity() {
    /**
     * Resolved through Kodein on first access, so it is first touched when onCreate starts
     * observing.
     */
    private val viewModel: CourierWithdrawFundsOptionsViewModel by instance()

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarts on the next start, so
            // events are only received while the screen is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationActions.collect(NavigationActionCollector(this@CourierWithdrawFundsOptionsActivity))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeNavigationActions()
        setContent {
            ComposeTheme {
                WithdrawFundsOptions(viewModel)
            }
        }
    }

    // Finishes the screen when the view model asks to close it.
    private class NavigationActionCollector(private val activity: CourierWithdrawFundsOptionsActivity) :
        FlowCollector<CourierWithdrawFundsOptionsViewModel.NavigationEvent> {
        override suspend fun emit(value: CourierWithdrawFundsOptionsViewModel.NavigationEvent) {
            handleAction(value)
        }

        /**
         * Close is the only NavigationEvent subtype, so finishing the activity is the only action;
         * a new subtype needs a branch here.
         */
        suspend fun handleAction(event: CourierWithdrawFundsOptionsViewModel.NavigationEvent) {
            when (event) {
                is CourierWithdrawFundsOptionsViewModel.NavigationEvent.Close -> {
                    activity.finish()
                }
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras, because nothing on this screen reads from it.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CourierWithdrawFundsOptionsActivity::class.java)
        }
    }
}
