/*
 * Shows the rating screen for a courier's current order. It reads the order id from the launching
 * intent, passes it to the view model, and renders the view model's state in a Compose screen
 * whose done and rating taps call back into the view model. Two coroutines collect the view
 * model's flows while the activity is at least started: one turns events into navigation and
 * closing, and the other maps the load stage onto the progress overlay. Back presses go to the
 * view model's close instead of finishing directly.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.rating

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import app.notification2.PresenterDelegates
import kotlinx.coroutines.launch
import app.courier.navigation.CourierNavigator
import app.ui2.CheckMarkStyle
import courier.rating.compose.CourierRatingScreen
import app.rating.LoadState2 as LoadState
import app.rating.RatingCallbacks
import theme.ComposeTheme
import types.TypeKey
import types.TypeReference
import types.TypeReferences

internal class CourierRatingActivity : BaseComposeActivity() {
    // Resolved from the DI container by its generic type.
    private val viewModel: CourierRatingViewModel by PresenterDelegates.instance(
        this,
        TypeKey(
            TypeReferences.typeToken(object : TypeReference<CourierRatingViewModel>() {}.superType),
            CourierRatingViewModel::class.java,
        ),
        null,
    )

    companion object {
        private const val EXTRA_CURRENT_ORDER_ID = "EXTRA_CURRENT_ORDER_ID"
        // Starts the screen for the given order id. NEW_TASK allows launching from any activity
        // context, and CLEAR_TOP removes activities above an existing instance of this screen in
        // the task.
        fun start(
            activity: Activity,
            orderId: String,
        ) {
            activity.run {
                Intent(this, CourierRatingActivity::class.java).apply {
                    putExtra(EXTRA_CURRENT_ORDER_ID, orderId)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                }.also { startActivity(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing order id closes the screen, and an order the view model cannot load closes it
        // through the Close effect. finish() only schedules the close, so the setup below still
        // runs in this pass.
        intent.getStringExtra(EXTRA_CURRENT_ORDER_ID)?.let { viewModel.setup(it) } ?: finish()

        observeNavigationActions()
        observeProgress()
        // Back is handed to the view model instead of finishing here, so the view model decides
        // how the screen leaves.
        addBackCallbackWithDefaults { viewModel.close() }

        setContent {
            ComposeTheme {
                CourierRatingScreen(
                    viewState = viewModel.state.collectAsState().value,
                    callbacks =
                    RatingCallbacks(
                        onDoneClick = viewModel::completeOrder,
                        onRatingClick = viewModel::setRating,
                    ),
                )
            }
        }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity drops below STARTED and
            // restarts it on return, so navigation never runs while the screen is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { action ->
                    when (action) {
                        is CourierRatingViewModel.RatingEffect.Close -> {
                            finish()
                            // If this activity was the root of its task, finishing would leave the
                            // task empty, so the main screen is opened in its place.
                            if (isTaskRoot) CourierNavigator.openMainCleared(this@CourierRatingActivity)
                        }

                        is CourierRatingViewModel.RatingEffect.ToOrders -> {
                            // Orders is opened first, then this screen finishes whatever its place
                            // in the task.
                            CourierNavigator.openOrders(this@CourierRatingActivity)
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
                viewModel.stage.collect {
                    // RESULT shows the overlay with a check mark instead of a spinner, and NONE
                    // hides it.
                    when (it) {
                        LoadState.IN_PROGRESS -> showProgress()
                        LoadState.RESULT -> showProgress(CheckMarkStyle.CHECK_MARK)
                        LoadState.NONE -> hideProgress()
                    }
                }
            }
        }
    }
}
