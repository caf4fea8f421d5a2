/*
 * Shows why one vehicle is blocked, as a scrollable list of reason cards inside a modal bottom
 * sheet layout that can show support contacts. VehicleMultipleBlockingInfoScreen reads a
 * ViewState: make, model and licensePlate fill the toolbar title, and each entry in reasons
 * becomes a VehicleBlockedItem card. Back, check, item-click and chat actions all go to the one
 * BlockingCallbacks object. Whether the sheet is open is set by the caller's
 * ModalBottomSheetState, but what it shows comes from viewState.bottomSheetState, so the caller
 * should set that state before expanding the sheet.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.multipleblocking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.ui.components.BaseToolbar
import app.ui.components.ContactBottomSheetDialog
import app.ui.components.DriverButton
import app.ui.components.BannerButtonState
import app.ui.components.NavigationConfig
import app.theme4.AppDimens
import app.theme4.AppColors
import blocking.BlockingCallbacks
import locale.stringResource
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.multipleblocking.VehicleMultipleBlockingInfoViewModel.ViewState
import ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.multipleblocking.VehicleMultipleBlockingInfoViewModel.ViewState.Reason
import ua.com.evrivel.uklondriver.features.profile.vehicle.vehicleselection.multipleblocking.VehicleMultipleBlockingInfoViewModel.ViewState.BottomSheetState

/**
 * Draws one blocking reason as a card with a warning triangle, a title, a description and, for
 * clickable reasons only, a chevron.
 */
@Composable
private fun VehicleBlockedItem(
    item: Reason,
    callbacks: BlockingCallbacks,
) {
    // When the reason carries no photocontrol text, a generic photo-taking description from
    // resources is shown instead.
    val description = item.photocontrolDescription
        ?: stringResource(R.string.vehicle_separate_accounts_make_photo_description)
    // The style follows the same null check as the text: the resource fallback uses bodyStyle,
    // while supplied text uses mainStyle at size 16, so the two kinds of description look
    // different.
    val descriptionStyle = if (item.photocontrolDescription == null) {
        DriverTheme.typography.bodyStyle
    } else {
        DriverTheme.typography.mainStyle.copy(fontSize = AppDimens.textSize16)
    }

    // The click handler is always attached, but enabled = item.isClickable makes non-clickable
    // cards ignore taps; every reason routes to the same onBlockedItemClick, which receives no
    // argument saying which reason was tapped.
    Card(
        modifier = Modifier
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space8)
            .background(Color.Transparent)
            .defaultMinSize(minHeight = AppDimens.space56)
            .clickable(enabled = item.isClickable) { callbacks.onBlockedItemClick() },
        shape = RoundedCornerShape(AppDimens.space8),
    ) {
        Row(modifier = Modifier.background(DriverTheme.colors.backgroundMain).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween) {
            Row {
                // The triangle is tinted with the reason's own warningColor, or with amber when
                // warningColor is null.
                Image(
                    painter = painterResource(R.drawable.shape_yellow_triangle),
                    contentDescription = null,
                    colorFilter = item.warningColor?.let { ColorFilter.tint(it) }
                        ?: ColorFilter.tint(AppColors.amber),
                    modifier = Modifier.align(Alignment.Top)
                        .padding(horizontal = AppDimens.space8, vertical = AppDimens.space8)
                )
                Column(modifier = Modifier.padding(vertical = AppDimens.space8)) {
                    Text(
                        text = stringResource(item.titleRes),
                        style = DriverTheme.typography.mainStyle
                    )
                    Spacer(modifier = Modifier.height(AppDimens.space8))
                    Text(
                        text = description,
                        style = descriptionStyle
                    )
                }
            }
            // The chevron follows the same isClickable flag as the card's click, so the tap hint
            // appears only on cards that respond.
            if (item.isClickable) {
                Image(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppColors.ivory),
                    modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = AppDimens.space12)
                )
            }
        }
    }
}

/**
 * Hosts the whole screen. bottomSheetState is owned by the caller, and closeBottomSheet is not
 * called here; it is only passed on to ContactBottomSheetDialog.
 */
@Composable
fun VehicleMultipleBlockingInfoScreen(
    viewState: ViewState,
    callbacks: BlockingCallbacks,
    bottomSheetState: ModalBottomSheetState,
    closeBottomSheet: (() -> Unit) -> Unit,
) {
    // The sheet has no elevation and a transparent background, so the dialog draws its own surface
    // over a black scrim. Sheet states other than contact support and null render nothing.
    ModalBottomSheetLayout(
        sheetContent = {
            when (val sheet = viewState.bottomSheetState) {
                is BottomSheetState.ContactSupportBottomSheet ->
                    ContactBottomSheetDialog(
                        stringResource(R.string.vehicle_separate_accounts_contact_description_text),
                        sheet.contacts,
                        closeBottomSheet,
                        onContactSupportClicked = callbacks.onChatClick
                    )

                // With no sheet selected, a 1dp spacer keeps the sheet content from being empty,
                // so the layout still has a measurable height for it.
                null -> Spacer(modifier = Modifier.height(1.dp))

                else -> {}
            }
        },
        sheetState = bottomSheetState,
        sheetElevation = AppDimens.spaceNone,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = AppColors.black
    ) {
        // The title resource is formatted with make, model and licensePlate in that order, so the
        // string needs three positional placeholders that match.
        Scaffold(
            topBar = {
                BaseToolbar(
                    title = stringResource(R.string.vehicle_separate_accounts_title_text)
                        .format(viewState.make, viewState.model, viewState.licensePlate),
                    navigation = NavigationConfig(callback = { callbacks.onBackClick() })
                )
            },
            bottomBar = {
                Column(
                    modifier = Modifier.padding(
                        horizontal = AppDimens.space8
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A centred heading sits in the bottom bar above the check button and stays
                    // fixed while the reason list scrolls.
                    Text(
                        text = stringResource(R.string.vehicle_multiple_blocking_reason_title_text),
                        color = DriverTheme.colors.textOnMain,
                        fontSize = AppDimens.textSize18,
                        textAlign = TextAlign.Center,
                    )
                    Box(
                        modifier = Modifier.padding(vertical = AppDimens.space12),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The button passes callbacks.onCheckClick as its click handler without
                        // wrapping it, and fills the width of the bottom bar column.
                        DriverButton(
                            modifier = Modifier.fillMaxWidth(),
                            state = BannerButtonState(
                                text = stringResource(R.string.vehicle_separate_accounts_let_me_check_button_text),
                                onClick = callbacks.onCheckClick,
                                color = AppColors.green,
                                style = BannerButtonState.Style.HEADLINE,
                            )
                        )
                    }
                }
            },
            backgroundColor = AppColors.green,
        ) { paddingValues ->

            LazyColumn(
                modifier = Modifier.padding(paddingValues).fillMaxSize()
            ) {
                // One card per reason, in list order; an empty reasons list leaves the area
                // between the toolbar and the bottom bar blank.
                items(viewState.reasons) { reason -> VehicleBlockedItem(reason, callbacks) }
            }
        }
    }
}
