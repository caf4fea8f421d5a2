/*
 * Shows a Compose screen of tracking numbers for the order named in the launching intent, backed
 * by a view model obtained through PresenterDelegates. onCreate reads the order id, starts
 * listening for view-model events, asks the view model to load the numbers, then sets the content.
 * The screen redraws from the view model's state, and both the back action and a Close event end
 * the activity through the overridden finish.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.trackingnumbers

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.theme2.ActivityTransitions
import base.compose.BaseComposeActivity
import app.notification2.PresenterDelegates
import kotlinx.coroutines.launch
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences
import ui.theme.ComposeTheme

class CourierTrackingNumbersActivity : BaseComposeActivity() {

    companion object

    // Resolved lazily from the dependency container
    private val viewModel: CourierTrackingNumbersViewModel by PresenterDelegates.instance(
        this,
        TypeKey(
            TypeReferences.typeToken(object : TypeReference<CourierTrackingNumbersViewModel>() {}.superType()),
            CourierTrackingNumbersViewModel::class.java
        ),
        null
    )

    @Composable
    @Suppress("FunctionName")
    private fun TrackingNumbersContent(isReturning: Boolean) {
        CourierTrackingNumbersScreen(
            screenState = viewModel.state.collectAsState().value,
            isActive = isReturning,
            onBackPressed = ::finish
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without ORDER_ID_EXTRA the activity finishes and returns before any event collection,
        // loading or content setup happens.
        val orderId = intent.getStringExtra("ORDER_ID_EXTRA") ?: run {
            finish()

            return
        }
        // A missing IS_RETURNING_EXTRA defaults to false; the value reaches the screen as
        // isActive.
        val isReturning = intent.getBooleanExtra("IS_RETURNING_EXTRA", false)

        handleNavigationEvents()
        viewModel.loadTrackingNumbers(orderId)

        setContent {
            ComposeTheme {
                TrackingNumbersContent(isReturning)
            }
        }
    }

    override fun finish() {
        super.finish()

        // Because this follows super.finish, every exit path (missing id, back press, Close event)
        // gets the finish transition.
        ActivityTransitions.applyFinishTransition(this)
    }

    private fun handleNavigationEvents() {
        lifecycleScope.launch {
            // Events are collected only while the activity is at least STARTED, and collection
            // restarts each time it returns to that state.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is CourierTrackingNumbersViewModel.ViewEvent.Close -> finish()
                    }
                }
            }
        }
    }
}
