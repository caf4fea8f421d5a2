/*
 * Shows a screen that tells the driver a selected vehicle is blocked, inside a modal bottom sheet
 * layout that can list support contacts. The ViewState supplies all the text: license plate, make
 * and model fill the toolbar title through a format string, in that order, and titleRes picks the
 * heading of the info view. The ModalBottomSheetState passed in decides whether the sheet is
 * visible, while viewState.bottomSheetState decides what the sheet contains. User actions leave
 * only through SupportCallbacks and closeBottomSheet, so the screen keeps no state of its own
 * beyond a remembered back handler.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.blocked

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.org.evrivel.app_driver_feature_vehicles_impl.R
import app.support.SupportCallbacks
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BannerButtonState
import app.ui.components.BaseToolbar
import app.ui.components.ContactBottomSheetDialog
import app.ui.components.DriverButton
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.NavigationConfig
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.blocked.VehicleBlockedInfoViewModel.ViewState
import locale.stringResource

/**
 * The caller owns both the sheet state and the view state. To show contacts, it must set
 * viewState.bottomSheetState to ContactSupportBottomSheet and also expand bottomSheetState,
 * because neither one changes the other.
 */
@Composable
fun VehicleBlockedInfoScreen(
    viewState: ViewState,
    callbacks: SupportCallbacks,
    bottomSheetState: ModalBottomSheetState,
    closeBottomSheet: (() -> Unit) -> Unit
) {
    // The sheet content is built on every recomposition whether or not the sheet is shown.
    // Changing viewState.bottomSheetState while the sheet is hidden only changes what will appear
    // once it opens.
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = {
            when (val dialog = viewState.bottomSheetState) {
                is ViewState.BottomSheetState.ContactSupportBottomSheet ->
                    ContactBottomSheetDialog(
                        stringResource(R.string.support),
                        dialog.contacts,
                        closeBottomSheet = closeBottomSheet,
                        onContactSupportClicked = callbacks.onContactSupportClicked
                    )
                // When no dialog is chosen, a 1 dp spacer keeps the sheet content at a nonzero
                // height. Any other bottom sheet state draws nothing in the sheet.
                null -> Spacer(modifier = Modifier.height(1.dp))
                else -> Unit
            }
        },
        sheetElevation = AppDimens.spaceNone,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = AppColors.black,
        content = {
            Scaffold(
                topBar = {
                    val handleBackClicked = remember(callbacks) { { callbacks.onBackPressed() } }
                    BaseToolbar(
                        String.format(
                            stringResource(R.string.profile_vehicle_selection_info_menu),
                            viewState.licensePlate,
                            viewState.make,
                            viewState.model
                        ),
                        NavigationConfig(callback = handleBackClicked)
                    )
                },
                bottomBar = {
                    Box(
                        modifier = Modifier
                            .padding(bottom = AppDimens.space12, start = AppDimens.space8, end = AppDimens.space8),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The full-width button reports through onContactSupportButtonClicked.
                        // This is a separate callback from onContactSupportClicked, which the
                        // sheet uses when a specific contact is picked.
                        DriverButton(
                            modifier = Modifier.fillMaxWidth(),
                            BannerButtonState(
                                text = stringResource(2131953468),
                                onClick = callbacks.onContactSupportButtonClicked,
                                color = AppColors.green,
                                style = BannerButtonState.Style.HEADLINE
                            )
                        )
                    }
                },
                backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
                content = { padding ->
                    InfoView(
                        modifier = Modifier
                            .padding(paddingValues = padding)
                            .fillMaxSize(),
                        InfoViewItem(
                            title = stringResource(viewState.titleRes),
                            description = stringResource(R.string.profile_vehicle_selection_info_description),
                            imageRes = 2131231044
                        )
                    )
                }
            )
        }
    )
}
