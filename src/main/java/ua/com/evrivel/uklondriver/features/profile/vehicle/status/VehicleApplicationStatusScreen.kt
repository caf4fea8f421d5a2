/*
 * Renders the vehicle application status screen with Jetpack Compose.
 * VehicleApplicationStatusScreen reads the ticket resource, the social media flag and the dialog
 * state from VehicleApplicationStatusViewModel and passes them down to
 * VehicleApplicationStatusContent. That content places a Scaffold inside a ModalBottomSheetLayout
 * and picks the sheet body from the given VehicleStatus. The main area switches on the Resource:
 * success maps the ticket pair and draws AvailableVehicle, an error draws a retry view, and
 * loading or null draws nothing. User actions leave through one shared BottomSheetCallbacks
 * object, and HandleDialogs draws any dialog after the content.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.TitleDescriptionSmallItem
import app.ui.components.TitleValueItem
import app.ui.components.BottomSheet
import app.ui.components.DriverButton
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.MessageDialogItem
import app.ui.components.BaseToolbar
import app.ui.components.MessageDialog
import app.ui.components.NavigationConfig
import app.ui.components.TitleDescriptionSmall
import app.ui.components.TitleValue
import app.ui.components.BannerButtonState
import app.ui.components.driverHelper
import app.resource.Resource
import ui.theme.DriverTheme
import courier.main.animation.DialogColorSchema
import locale.stringResource
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ticket2.VehicleAdditionTicket
import app.bottomsheet.BottomSheetItem
import app.bottomsheet.Callbacks as BottomSheetCallbacks
import app.bottomsheet.UiVehicleAdditionTicket as VehicleAdditionTicketUi
import app.bottomsheet.VehicleApplicationStatusMapper
import app.contacts3.ContactResources.KnowledgeBaseUrls
import ua.com.evrivel.uklondriver.R

/**
 * Draws one mapped ticket. The outer column pads start 8, top 32, end 8 and bottom 8 in positional
 * padding order, and spreads the inner content column and the trailing button apart with
 * SpaceBetween.
 */
@Composable
private fun AvailableVehicle(
    ticket: VehicleAdditionTicketUi,
    showDriverHelper: Boolean,
    callbacks: BottomSheetCallbacks,
) {
    Column(
        Modifier.padding(
            AppDimens.space8,
            AppDimens.space32,
            AppDimens.space8,
            AppDimens.space8
        ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            InfoView(
                item = InfoViewItem(
                    title = ticket.title,
                    description = ticket.description,
                    imageRes = ticket.drawableRes,
                )
            )
            // The reason paragraph is drawn only when the mapped ticket carries a non-null reason.
            ticket.reason?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(
                        top = AppDimens.space32
                    ),
                    style = DriverTheme.typographyLegacy.body
                )
            }
            // The approval row appears only for a non-null status; its label is fixed and its
            // value comes from the status text.
            ticket.status?.let {
                TitleDescriptionSmall(
                    item = TitleDescriptionSmallItem(
                        drawableRes = R.drawable.ic_clock,
                        drawableColor = DriverTheme.colorsLegacy.textOnMain,
                        text = stringResource(R.string.driver___additional_fields_screen___approval),
                        value = it.text,
                    ),
                    modifier = Modifier.padding(top = AppDimens.space32)
                )
            }
            // The ticket flag decides whether the helper block is drawn at all, while
            // showDriverHelper from the view model only controls its media entry.
            if (ticket.isShowDriverHelper) {
                driverHelper(
                    showMedia = showDriverHelper,
                    showClub = ticket.isShowDriverClub,
                    showHelp = ticket.isShowDriverHelp,
                    driverHelpCallback = callbacks.driverHelpCallback,
                    driverClubCallback = callbacks.driverClubCallback,
                    driverMediaCallback = callbacks.driverMediaClicked,
                    modifier = Modifier.padding(top = AppDimens.space20),
                )
            }

        }
        // A button needs both a text and a color, so if either is null no button is drawn.
        // weight(1f, fill = false) caps it at the leftway space without stretching it.
        ticket.buttonText?.let { buttonText ->
            ticket.buttonColor?.let { color ->
                DriverButton(state = BannerButtonState(buttonText, callbacks.ticketMakeChangedCallback, color = color),
                             modifier = Modifier.fillMaxWidth().weight(1f, fill = false))
            }
        }
    }
}

/**
 * Full-screen error view with no image; its single button runs the given callback, which the
 * content wires to reloadCallback for a retry.
 */
@Composable
private fun Error(
    callback: () -> Unit
) {
    InfoView(
        item = InfoViewItem(
            title = stringResource(R.string.all___unknown_error),
            description = stringResource(R.string.vehicle_application_status_screen___error_subtitle),
            imageRes = null,
            button = InfoViewItem.Button(
                text = stringResource(R.string.vehicle_application_status_screen___error_button),
                callback = callback
            )
        ),
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Red generic error dialog for a failed ticket deletion; onDialogClosed is passed positionally as
 * the dismiss handler.
 */
@Composable
private fun ErrorDeleteTicketDialog(
    onDialogClosed: () -> Unit
) {
    MessageDialog(
        item = MessageDialogItem(
            title = stringResource(R.string.dialog_generic_error_title),
            description = stringResource(R.string.add_vehicle___delete_ticket_error),
            colorSchema = DialogColorSchema.RED,
        ),
        onDialogClosed
    )
}

/**
 * Maps the view model's dialog state to at most one dialog: ErrorDeleteTicket shows the deletion
 * error, and None draws nothing.
 */
@Composable
fun HandleDialogs(
    dialogState: VehicleApplicationStatusViewModel.UiState,
    onDialogClosed: () -> Unit
) {
    when (dialogState) {
        VehicleApplicationStatusViewModel.UiState.ErrorDeleteTicket -> {
            ErrorDeleteTicketDialog(onDialogClosed)
        }
        // No dialog is shown
        VehicleApplicationStatusViewModel.UiState.None -> {
        }
    }
}

/**
 * Lists each BottomSheetItem as a row that resolves its textRes and iconRes. A click first closes
 * the sheet and then forwards the tapped item to onMediaClicked.
 */
@Composable
private fun ShowDriverMediaBottomSheet(
    items : List<BottomSheetItem>,
    callbacks: BottomSheetCallbacks,
){
    BottomSheet(title = stringResource(R.string.driver_profile_screen___profile_blocked_title)) {
        LazyColumn{
            items(items = items){ item ->
                TitleValue(
                    item = TitleValueItem(
                        text = stringResource(item.textRes),
                        drawableLeftRes = item.iconRes,
                    ),
                    onClick = {
                    callbacks.closeBottomSheet()
                    callbacks.onMediaClicked(item)
                })
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VehicleApplicationStatusContent(
    state: Resource<Pair<VehicleAdditionTicket, KnowledgeBaseUrls?>>?,
    showDriverHelper: Boolean,
    callbacks: BottomSheetCallbacks,
    sheetState: ModalBottomSheetState,
    bottomSheetType : VehicleStatus,
) {
    // The sheet body follows bottomSheetType, not the ticket state: Loaded lists its media items,
    // and Empty gives the sheet a 1 dp spacer so it still has a non-empty body. The elevation
    // reuses a text size dimension's raw value as dp.
    ModalBottomSheetLayout(sheetContent = {
        when(val type = bottomSheetType){
            is VehicleStatus.Loaded -> {
                ShowDriverMediaBottomSheet(items = type.items, callbacks = callbacks)
            }
            VehicleStatus.Empty -> {
                Spacer(modifier = Modifier.height(1.dp))
            }
        }
    }, sheetState = sheetState,
                           sheetBackgroundColor = Color.Transparent,
                           sheetElevation = AppDimens.textSize28Alt.value.dp,
                           scrimColor = AppColors.white) {
        // The toolbar's navigation action routes to callbacks.onBackPressed.
        Scaffold(topBar = {
            BaseToolbar(
                stringResource(R.string.vehicle_application_status_screen___title),
                NavigationConfig(callback = { callbacks.onBackPressed() })
            )
        }) {
            // padding(it) applies the Scaffold's inner padding so the body starts below the
            // toolbar.
            Surface(modifier = Modifier
                .fillMaxSize()
                .padding(it), color = DriverTheme.colorsLegacy.backgroundMain) {
                // A Success whose data is null falls through the let and leaves the surface empty,
                // just like Loading or a null resource.
                when (val value = state) {
                    is Resource.Success -> value.data?.let {
                        // The mapper receives the ticket and the optional knowledge base URLs and
                        // returns the UI model that drives every conditional branch in
                        // AvailableVehicle.
                        val uiTicket = VehicleApplicationStatusMapper.getUiVehicleAdditionTicket(
                            it.first,
                            it.second
                        )
                        AvailableVehicle(uiTicket, showDriverHelper, callbacks)
                    }

                    is Resource.Error -> Error(callbacks.reloadCallback)
                    is Resource.Loading, null -> {
                    }
                }
            }
        }
    }
}

/**
 * Entry composable that binds the view model to the stateless content and dialog layer. The sheet
 * state, the sheet type and the callbacks stay owned by the caller.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VehicleApplicationStatusScreen(
    viewModel: VehicleApplicationStatusViewModel,
    sheetState: ModalBottomSheetState,
    bottomSheetType : VehicleStatus,
    callbacks: BottomSheetCallbacks
) {
    // observeAsState without an initial value yields null until the LiveData emits, which is why
    // the content accepts a nullable resource.
    val state by viewModel.ticketLiveData.observeAsState()
    // This flag is also null before the first emission, so it is passed on as false until a value
    // arrives.
    val showDriverHelper by viewModel.isShowSocialMedia.observeAsState()

    VehicleApplicationStatusContent(
        state,
        showDriverHelper ?: false,
        callbacks,
        sheetState,
        bottomSheetType
    )
    // The dialog state is collected after the content is composed, so any dialog is emitted last
    // and drawn over the screen.
    val dialogState by viewModel.uiState.collectAsState()

    // Closing the dialog calls resetUiState, so the view model decides when the dialog state goes
    // back.
    HandleDialogs(dialogState, viewModel::resetUiState)
}
