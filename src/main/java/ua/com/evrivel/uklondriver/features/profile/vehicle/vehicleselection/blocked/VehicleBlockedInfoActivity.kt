/*
 * Shows the details of a blocked vehicle and lets the driver reach support. Callers start it
 * through the companion launch, which packs plate, make, model and block reason into intent
 * extras. onCreate reads them back, hands them to the view model, starts two lifecycle-bound
 * collectors and sets the Compose content. The content collects view model state, opens a modal
 * bottom sheet when that state carries a ContactSupportBottomSheet, and forwards clicks to the
 * view model, whose one-off CallPhone events come back as phone calls.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.blocked

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.domain.BlockReason
import app.support.SupportCallbacks
import app.ui3.Launcher
import base.compose.BaseComposeActivity
import app.notification2.PresenterDelegates
import kotlinx.coroutines.launch
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences
import ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.blocked.VehicleBlockedInfoViewModel.Event
import ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.blocked.VehicleBlockedInfoViewModel.ViewState.BottomSheetState.ContactSupportBottomSheet
import ui.theme.ComposeTheme

class VehicleBlockedInfoActivity : BaseComposeActivity() {

    /**
     * The subclass exists so that its superType captures the generic VehicleBlockedInfoViewModel
     * type for the TypeKey below.
     */
    class ViewModelTypeToken : TypeReference<VehicleBlockedInfoViewModel>()

    /**
     * Obtained through PresenterDelegates under a key built from both the generic type token and
     * the raw class.
     */
    private val viewModel: VehicleBlockedInfoViewModel by PresenterDelegates.instance(
        this,
        TypeKey(
            TypeReferences.typeToken(ViewModelTypeToken().superType),
            VehicleBlockedInfoViewModel::class.java,
        ),
        null,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * A missing text extra becomes an empty string rather than null, so the view model always
         * receives non-null values.
         */
        val licensePlate = intent.getStringExtra(EXTRA_LICENSE_PLATE).orEmpty()
        val make = intent.getStringExtra(EXTRA_MAKE).orEmpty()
        val model = intent.getStringExtra(EXTRA_MODEL).orEmpty()
        /**
         * API 33 added the typed getSerializableExtra, and older versions use the deprecated
         * untyped call with a safe cast. On both paths a missing or wrongly typed extra yields
         * null, which falls back to BlockReason.OTHER.
         */
        val blockingReason =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    EXTRA_BLOCKING_REASON,
                    BlockReason::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_BLOCKING_REASON) as? BlockReason
            } ?: BlockReason.OTHER

        /**
         * This runs on every onCreate, including recreation after a configuration change.
         */
        viewModel.showBlockedVehicle(licensePlate, make, model, blockingReason)

        /**
         * Each collector is launched once here, and repeatOnLifecycle cancels it below STARTED and
         * restarts it each time the activity returns to STARTED.
         */
        observeLoading()
        observeNavigationActions()

        setContent {
            ComposeTheme {
                VehicleBlockedInfoContent()
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun VehicleBlockedInfoContent() {
        val vmState = viewModel.state.collectAsState().value

        val bottomSheetState =
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
            )

        val grantRestriction = remember { mutableStateOf<ContactSupportBottomSheet?>(null) }

        fun assignGrantRestriction(value: ContactSupportBottomSheet) {
            grantRestriction.value = value
        }

        val coroutineScope = rememberCoroutineScope()

        // Runs postAction only after the suspending hide() returns. If the coroutine is cancelled
        // during the hide, postAction does not run.
        val closeBottomSheet: (() -> Unit) -> Unit = { postAction ->
            coroutineScope.launch {
                bottomSheetState.hide()
                postAction.invoke()
            }
        }

        // The content is stored before show() is launched, so the sheet has content when it opens.
        // This is called once each time the view model state changes to a
        // ContactSupportBottomSheet.
        val openBottomSheet: (ContactSupportBottomSheet) -> Unit = {
            assignGrantRestriction(it)
            coroutineScope.launch {
                bottomSheetState.show()
            }
        }

        // Any other bottom sheet state maps to null.
        val bottomSheet = vmState.bottomSheetState as? ContactSupportBottomSheet
        // The effect is keyed on the sheet value, so it reruns only when that value changes. An
        // equal value emitted again does not reopen a sheet the user closed, and null opens
        // nothing.
        LaunchedEffect(bottomSheet) { bottomSheet?.let { openBottomSheet.invoke(it) } }

        VehicleBlockedInfoScreen(
            viewState = vmState,
            callbacks =
                SupportCallbacks(
                    onBackPressed = this::finish,
                    onContactSupportButtonClicked = viewModel::onContactSupportButtonClicked,
                    onContactSupportClicked = viewModel::onContactSupportClicked,
                ),
            bottomSheetState = bottomSheetState,
            closeBottomSheet = closeBottomSheet,
        )
    }

    private fun observeLoading() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted loading flag is passed straight to showProgress.
                viewModel.loading.collect { isLoading ->
                    showProgress(isProgress = isLoading)
                }
            }
        }
    }

    private fun observeNavigationActions() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The when has CallPhone as its only case, and that case dials event.phoneNumber
                // through Launcher.
                viewModel.events.collect { event ->
                    when (event) {
                        is Event.CallPhone ->
                            Launcher.callPhone(this@VehicleBlockedInfoActivity, event.phoneNumber)
                    }
                }
            }
        }
    }

    /**
     * The keys are private, so callers use launch to build an intent with exactly the keys
     * onCreate reads.
     */
    companion object {
        private const val EXTRA_LICENSE_PLATE = "EXTRA_LICENSE_PLATE"
        private const val EXTRA_MAKE = "EXTRA_MAKE"
        private const val EXTRA_MODEL = "EXTRA_MODEL"
        private const val EXTRA_BLOCKING_REASON = "EXTRA_BLOCKING_REASON"

        fun launch(
            activity: Activity,
            licensePlate: String,
            make: String,
            model: String,
            blockingReason: BlockReason,
        ) {
            val intent =
                Intent(activity, VehicleBlockedInfoActivity::class.java).apply {
                    putExtra(EXTRA_LICENSE_PLATE, licensePlate)
                    putExtra(EXTRA_MAKE, make)
                    putExtra(EXTRA_MODEL, model)
                    // BlockReason is stored as a Serializable, which matches the
                    // getSerializableExtra read in onCreate.
                    putExtra(EXTRA_BLOCKING_REASON, blockingReason)
                }
            activity.startActivity(intent)
        }
    }
}
