/*
 * Hosts a Compose SOS info screen with a modal bottom sheet whose content is picked by a
 * RouteNavigationState value. onCreate renders the view model's LiveData state and keeps the sheet
 * type in Compose state. It also starts two collectors that run while the activity is STARTED. One
 * turns view-model effects into a phone call, a navigator launch or an opened sheet. The other
 * turns the start of a drag on the sheet's interaction source into a view-model call. Launching a
 * navigator closes the activity.
 */
package ua.com.evrivel.uklondriver.features.sos

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import app.ui.components.BottomSheetCallbacks
import app.ui.components.RouteNavigationState
import kotlinx.coroutines.launch
import app.ui3.Launcher
import org.kodein.di.instance
import app.sos.SosInfoScreen
import theme.ComposeTheme

class SosInfoActivity : BaseComposeActivity() {

    /**
     * Resolved from Kodein through instance(), so no view model is built here.
     */
    private val viewModel: SosInfoViewModel by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeTheme {
                val state by viewModel.sosInfoLiveData.observeAsState()
                val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                // Starts at None and changes only through openBottomSheet. Hiding the sheet does
                // not reset it, so the hidden sheet keeps its last content.
                var sheetType: RouteNavigationState by remember { mutableStateOf(RouteNavigationState.None) }
                val scope = rememberCoroutineScope()

                // Sets the sheet type before the show animation starts, so the sheet opens with
                // the new content. show() suspends, so it runs in the composition's coroutine
                // scope.
                val openBottomSheet: (RouteNavigationState) -> Unit = { it ->
                    sheetType = it
                    scope.launch {
                        modalBottomSheetState.show()
                    }
                }
                val closeBottomSheet: () -> Unit = {
                    scope.launch {
                        modalBottomSheetState.hide()
                    }
                }

                // Keyed on Unit, so it runs once when the composition is entered. The collector
                // itself is launched in lifecycleScope and is tied to the activity lifecycle, not
                // to this effect.
                LaunchedEffect(Unit) { observeNavigationEvents(openBottomSheet) }

                // One remembered source is both handed to the sheet callbacks and observed by
                // observeSwipe, so drags on the sheet reach the view model.
                val bottomSheetInteractionSource = remember { MutableInteractionSource() }
                LaunchedEffect(Unit) { observeSwipe(bottomSheetInteractionSource) }

                val bottomSheetCallbacks =
                    getCallbacks(bottomSheetInteractionSource, closeBottomSheet, openBottomSheet)

                SosInfoScreen(
                    state = state,
                    sheetState = modalBottomSheetState,
                    bottomSheetType = sheetType,
                    callbacks = bottomSheetCallbacks
                )
            }
        }
    }

    /**
     * Builds a new callbacks object on each call. Navigator and phone clicks go to the view model,
     * a route click opens the sheet with the given type, and back closes the activity.
     */
    @Composable
    private fun getCallbacks(
        bottomSheetInteractionSource: MutableInteractionSource,
        onCloseBottomSheet: () -> Unit,
        onMakeRouteClicked: (RouteNavigationState) -> Unit,
    ) = BottomSheetCallbacks(
        onCloseBottomSheet = onCloseBottomSheet,
        onNavigatorClicked = { item -> viewModel.onNavigatorClicked(item) },
        onPhoneClicked = { phone -> viewModel.onMakeCallClicked(phone = phone) },
        onMakeRouteClicked = { bottomSheetType -> onMakeRouteClicked(bottomSheetType) },
        interactionSource = bottomSheetInteractionSource,
        onBackPressed = { finish() },
    )

    /**
     * Starts the external navigator for the event's route point and passes along the event's error
     * callback.
     */
    private fun handleDialEffect(effect: SosInfoViewModel.SosInfoEvent.NavigatorLaunchEvent) {
        Launcher.NavigatorLauncher.launchNavigator(
            activity = this,
            navigator = effect.navigator,
            routePoint = effect.routePoint,
            launchErrorCallback = effect.launchErrorCallback
        )
        // Runs right after the launch call returns, whether or not the error callback is later
        // invoked.
        finish()
    }

    private fun observeNavigationEvents(onBottomSheetType: (RouteNavigationState) -> Unit) {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts from
            // scratch when it is started again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is SosInfoViewModel.SosInfoEvent.MakeCallEvent -> Launcher.callPhone(
                            activity = this@SosInfoActivity,
                            phone = effect.phone
                        )

                        is SosInfoViewModel.SosInfoEvent.NavigatorLaunchEvent -> {
                            handleDialEffect(effect)
                        }

                        is SosInfoViewModel.SosInfoEvent.NavigatorsListEvent -> {
                            // A navigator list is shown by opening the sheet in the Navigators
                            // state.
                            onBottomSheetType(RouteNavigationState.Navigators(effect.navigators))
                        }
                    }
                }
            }
        }
    }

    private fun observeSwipe(interactionSource: MutableInteractionSource) {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only DragInteraction.Start is acted on, so each drag gesture calls
                // onSwipeToNavigators once. Stop and Cancel interactions are ignored.
                interactionSource.interactions.collect {
                    when (it) {
                        is DragInteraction.Start -> {
                            viewModel.onSwipeToNavigators()
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}
