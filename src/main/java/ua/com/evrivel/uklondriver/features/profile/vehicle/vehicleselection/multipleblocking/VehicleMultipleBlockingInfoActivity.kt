/*
 * Shows a vehicle's blocking info screen in Compose and forwards its user actions to a view model
 * injected through Kodein. onCreate passes the vehicle id from the launch intent to the view
 * model. It then starts two collectors that run only while the activity is at least started: one
 * toggles the progress indicator, the other turns one-shot effects into a phone call, a web page
 * or finishing the activity. The composable renders the view model state and drives a modal bottom
 * sheet. The sheet opens when the state changes, and closing it runs a given action after the hide
 * animation.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.multipleblocking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.compose.BaseComposeActivity
import blocking.BlockingCallbacks
import kotlinx.coroutines.launch
import app.ui3.Launcher
import org.kodein.di.instance
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.multipleblocking.VehicleMultipleBlockingInfoViewModel.ViewEffect
import ua.com.evrivel.uklondriver.features.web.WebActivity.WebPageType

class VehicleMultipleBlockingInfoActivity : BaseComposeActivity() {

    private val viewModel: VehicleMultipleBlockingInfoViewModel by instance()

    @Composable
    private fun VehicleMultipleBlockingInfoContent() {
        // collectAsState recomposes this content each time the view model's state flow emits a new
        // value.
        val viewState = viewModel.state.collectAsState().value

        // skipHalfExpanded makes the sheet move straight between hidden and fully expanded, with
        // no half-open step.
        val bottomSheetModalState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        var bottomSheetState by remember {
            mutableStateOf<VehicleMultipleBlockingInfoViewModel.ViewState.BottomSheetState.ContactSupportBottomSheet?>(
                null
            )
        }

        val coroutineScope = rememberCoroutineScope()
        // The post action runs only after hide() returns, so it waits for the sheet to finish
        // hiding; if the scope is cancelled first, the action never runs.
        val closeBottomSheet: (postAction: () -> Unit) -> Unit = { postAction ->
            coroutineScope.launch {
                bottomSheetModalState.hide()
                postAction()
            }
        }

        // rememberCoroutineScope ties the show animation to this composition, so it is cancelled
        // when the content leaves the screen.
        val openBottomSheet: (VehicleMultipleBlockingInfoViewModel.ViewState.BottomSheetState.ContactSupportBottomSheet) -> Unit = {
            bottomSheetState = it
            coroutineScope.launch { bottomSheetModalState.show() }
        }

        // Opening follows the view state, so the sheet is shown each time the state changes to
        // ContactSupportBottomSheet. Only this type opens it here; any other value leaves the
        // sheet as it is.
        val bottomSheet = viewState.bottomSheetState
        // Keyed on the sheet value, the effect restarts only when a value that is not equal to the
        // last one arrives; a repeated equal value does not reopen a sheet the user has closed.
        LaunchedEffect(bottomSheet) {
            if (bottomSheet is VehicleMultipleBlockingInfoViewModel.ViewState.BottomSheetState.ContactSupportBottomSheet) {
                openBottomSheet(bottomSheet)
            }
        }

        // Back, item, check and chat taps go straight to view model methods; the screen only
        // reports them.
        VehicleMultipleBlockingInfoScreen(
            viewState = viewState,
            callbacks = BlockingCallbacks(
                onBackClick = viewModel::onBackPressed,
                onBlockedItemClick = viewModel::onBlockingItemClicked,
                onCheckClick = viewModel::onContactSupportButtonClicked,
                onChatClick = viewModel::onContactSupportClicked,
            ),
            bottomSheetState = bottomSheetModalState,
            closeBottomSheet = closeBottomSheet,
        )
    }

    private fun observeLoading() {
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity drops below STARTED and
            // starts it again on return, so progress changes are not applied while the activity is
            // stopped.
            lifecycle.repeatOnLifecycle(state) {
                viewModel.inProgress.collect { loading ->
                    showProgress(isProgress = loading)
                }
            }
        }
    }

    private fun observeNavigationActions() {
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(state) {
                viewModel.effects.collect { viewEffect ->
                    when (viewEffect) {
                        is ViewEffect.MakeCall -> Launcher.callPhone(
                            this@VehicleMultipleBlockingInfoActivity,
                            viewEffect.phoneNumber
                        )

                        is ViewEffect.NavigateToPhotocontrol -> Launcher.startWebActivity(
                            this@VehicleMultipleBlockingInfoActivity,
                            viewEffect.url,
                            pageType = WebPageType.TICKET_PHOTO_CONTROL
                        )

                        // Finish is matched by equality, without is, because it holds no data.
                        ViewEffect.Finish -> finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra returns null when the activity is launched without the extra, so
        // setVehicleId can receive null unless start was used.
        viewModel.setVehicleId(intent.getStringExtra(EXTRA_VEHICLE_ID))
        observeLoading()
        observeNavigationActions()

        setContent {
            ComposeTheme {
                VehicleMultipleBlockingInfoContent()
            }
        }
    }

    companion object {
        private const val EXTRA_VEHICLE_ID = "EXTRA_VEHICLE_ID"

        /**
         * Always puts the vehicle id into the intent, which gives onCreate a non-null extra to
         * read.
         */
        fun start(activity: Activity, vehicleId: String) {
            val intent = Intent(
                activity,
                VehicleMultipleBlockingInfoActivity::class.java
            ).putExtra(EXTRA_VEHICLE_ID, vehicleId)
            activity.startActivity(intent)
        }
    }
}
