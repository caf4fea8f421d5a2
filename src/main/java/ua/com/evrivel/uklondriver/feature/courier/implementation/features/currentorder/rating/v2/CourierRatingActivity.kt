/*
 * Shows a rating screen for one courier order. The order id arrives as an intent extra and is
 * handed to the view model before anything else runs. The Compose screen renders the view model's
 * UI state and sends done and rating clicks back to it. Two collectors bound to the lifecycle turn
 * the view model's navigation actions and progress states into closing, error and
 * progress-indicator calls. Back presses also go to the view model, so the view model decides when
 * the screen closes.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.rating.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.BaseActivity
import kotlinx.coroutines.launch
import model.CourierRatingActions
import model.ProgressState
import navigation.Navigator
import org.kodein.di.instance
import progress.ProgressIcon
import ratingscreen.CourierRatingScreen
import theme.AppTheme

class CourierRatingActivity : BaseActivity() {

    private val viewModel: CourierRatingViewModel by instance()

    companion object {

        // The extra key written here must match the one read in onCreate, or the screen finishes
        // at once.
        fun start(activity: Activity, orderId: String) {
            val intent = Intent(activity, CourierRatingActivity::class.java).apply {
                putExtra("EXTRA_CURRENT_ORDER_ID", orderId)
                // NEW_TASK lets the screen be started from any context. If an instance already
                // sits in the task, CLEAR_TOP closes the activities above it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val orderId = intent.getStringExtra("EXTRA_CURRENT_ORDER_ID")
        // The activity finishes if the extra is missing or if initOrder returns null.
        if (orderId == null || viewModel.initOrder(orderId) == null) {
            finish()
        }

        observeNavigationActions()
        observeProgress()

        setupBackNavigation {
            viewModel.onBackClicked()
        }

        setContent {
            AppTheme {

                val model by viewModel.uiState().collectAsState()

                CourierRatingScreen(
                    model,
                    CourierRatingActions(
                        viewModel::onDoneClicked,
                        viewModel::onRatingClicked
                    )
                )
            }
        }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // Actions are collected only while the activity is at least started, and collection
            // restarts each time it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationActions().collect { action ->
                    emitAction(action)
                }
            }
        }
    }

    private fun observeProgress() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Progress states are collected under the same started-only rule as navigation
                // actions.
                viewModel.progress().collect { state ->
                    emitProgress(state)
                }
            }
        }
    }

    private fun emitAction(action: CourierRatingViewModel.NavigationAction) {
        when (action) {
            is CourierRatingViewModel.NavigationAction.Close -> {
                finish()

                // Nothing else is left in the task once this screen closes.
                if (isTaskRoot) {
                    Navigator.openMainScreen(this@CourierRatingActivity)
                }
            }

            is CourierRatingViewModel.NavigationAction.Error -> {
                Navigator.showError(this@CourierRatingActivity)

                finish()
            }
        }
    }

    private fun emitProgress(state: ProgressState) {
        when (state) {
            ProgressState.NONE -> hideProgress()
            ProgressState.IN_PROGRESS -> showProgress()
            ProgressState.RESULT -> showProgress(ProgressIcon.CHECK_MARK)
        }
    }
}
