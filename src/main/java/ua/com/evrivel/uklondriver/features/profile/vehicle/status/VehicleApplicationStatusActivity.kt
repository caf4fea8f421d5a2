/*
 * Shows the status of a vehicle application ticket in a Compose screen and reports a result back
 * to the launching screen. onCreate builds the UI with a modal bottom sheet, passes the ticket id
 * from the launching intent to the view model, and mirrors the view model's loading flow in the
 * progress overlay. One-shot events from the view model open web pages, finish with a licence
 * plate result, or fill and show the bottom sheet with media links. Bottom-sheet callbacks forward
 * user actions to the view model, and back navigation finishes with RESULT_OK and no data.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.status

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import app.bottomsheet.Callbacks as BottomSheetCallbacks
import kotlinx.coroutines.launch
import app.ui3.Launcher
import org.kodein.di.instance
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.features.profile.vehicle.status.VehicleApplicationStatusViewModel.UiEvent.OpenEditVehicleUrlEvent
import ua.com.evrivel.uklondriver.features.profile.vehicle.status.VehicleApplicationStatusViewModel.UiEvent.OpenUrlEvent
import ua.com.evrivel.uklondriver.features.profile.vehicle.status.VehicleApplicationStatusViewModel.UiEvent.ShowLicensePlateEvent
import ua.com.evrivel.uklondriver.features.profile.vehicle.status.VehicleApplicationStatusViewModel.UiEvent.ShowMediaLinksEvent
import ua.com.evrivel.uklondriver.features.web.WebActivity.WebPageType

class VehicleApplicationStatusActivity : BaseComposeActivity() {

    /**
     * Resolved lazily through Kodein, so it is first touched in onCreate after super.onCreate.
     */
    private val viewModel: VehicleApplicationStatusViewModel by instance()

    /**
     * Marked composable so it is built inside setContent, where the close lambda can capture the
     * remembered sheet state and scope.
     */
    @Composable
    private fun createCallbacks(closeBottomSheet: () -> Unit) = BottomSheetCallbacks(
        ticketMakeChangedCallback = viewModel::onTicketActionClicked,
        driverHelpCallback = viewModel::onDriverHelperClicked,
        driverClubCallback = viewModel::onDriverClubClicked,
        driverMediaClicked = viewModel::onDriverMediaClicked,
        reloadCallback = viewModel::reloadTicket,
        closeBottomSheet = closeBottomSheet,
        onBackPressed = ::finishWithResult,
        onMediaClicked = viewModel::onSocialNetworkClicked
    )

    /**
     * Used by both the system back callback and the screen's own back action, so either path
     * returns RESULT_OK without extras.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Each call starts a new coroutine in lifecycleScope; collection runs while the activity is at
     * least STARTED and is cancelled on stop, so events arriving while stopped are not handled
     * here.
     */
    private fun observeNavigationEvents(showBottomSheet: (VehicleStatus) -> Unit) {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { newEvent ->
                    when (newEvent) {
                        is OpenEditVehicleUrlEvent -> Launcher.startWebActivity(
                            context = this@VehicleApplicationStatusActivity,
                            url = newEvent.url,
                            pageType = WebPageType.ADD_VEHICLE
                        )

                        is OpenUrlEvent -> Launcher.openUrl(
                            activity = this@VehicleApplicationStatusActivity,
                            url = newEvent.url
                        )

                        is ShowLicensePlateEvent -> {
                            // The caller reads the plate under this key; finishing right away
                            // means no later event from this collection is processed.
                            val intent = Intent().putExtra("RESULT_LICENCE_PLATE_KEY", newEvent.licensePlate)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }

                        is ShowMediaLinksEvent -> showBottomSheet(VehicleStatus.Loaded(newEvent.mediaLinks))
                    }
                }
            }
        }
    }

    /**
     * Order matters: the UI and its event observer are set up before the ticket id reaches the
     * view model, so events caused by loading the ticket are already collected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ComposeTheme {
                val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                // Starts as Empty so the hidden sheet has content before any media links arrive.
                var bottomSheetItem by remember { mutableStateOf<VehicleStatus>(VehicleStatus.Empty) }
                val coroutineScope = rememberCoroutineScope()

                // Subscribe once per composition, not on every recomposition
                LaunchedEffect(Unit) {
                    // The content is stored before showing, so the sheet opens with the new media
                    // links; show() suspends, hence the launched coroutine.
                    observeNavigationEvents { status ->
                        bottomSheetItem = status
                        coroutineScope.launch { bottomSheetState.show() }
                    }
                }

                // hide() is also a suspend call, so closing runs in the composition's coroutine
                // scope.
                val callbacks = createCallbacks { coroutineScope.launch { bottomSheetState.hide() } }
                VehicleApplicationStatusScreen(viewModel, bottomSheetState, bottomSheetItem, callbacks)
            }
        }

        // A missing extra falls back to an empty string rather than null.
        val selectedTicketId = intent.getStringExtra("SELECTED_VEHICLE_TICKET_ID_KEY") ?: ""
        viewModel.setTicketId(selectedTicketId)

        // Mirror the view model's loading state in the progress overlay
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isLoading.collect {
                    this@VehicleApplicationStatusActivity.showProgress(isProgress = it)
                }
            }
        }

        addBackCallbackWithDefaults(onBackPressed = ::finishWithResult)
    }

    companion object
}
