package courier2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.onboarding.OnboardingCallbacks
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.main.CourierMainViewModel
import app.courier.compose.CourierMainDialogs
import passkey.CourierMainScreen
import app.courier.compose.DialogsCallbacks
import app.courier.compose.MainCalraVel

/**
 * Binds each screen, onboarding and dialog event to its view model handler; holds no state of its
 * own.
 */
@Composable
private fun CourierMainContent(
    viewModel: CourierMainViewModel,
    isFastSearch: Boolean,
    isMapVisible: Boolean,
    onExit: () -> Unit,
    onShowProgress: (Boolean) -> Unit
) {
    // Reading value from collectAsState makes this function recompose whenever uiState emits a new
    // state.
    val viewState = viewModel.uiState.collectAsState().value
    // The exit callback runs onExit before telling the view model, so the caller reacts first.
    CourierMainScreen(
        state = viewState,
        isFastSearch = isFastSearch,
        isMapVisible = isMapVisible,
        MainCalraVel(
            onBottomSheetItemClicked = viewModel::onBottomSheetItemClick,
            onMapSearch = viewModel::onMapSearch,
            onFollowMyLocationClick = viewModel::onFollowMyLocationClicked,
            onRestrictionsClicked = viewModel::onRestrictionsClicked,
            onFastSearchSwitchClick = viewModel::onFastSearchClicked,
            onOrdersClick = viewModel::onOrdersClicked,
            onDrawerItemClick = viewModel::onNavigableDrawerItemClicked,
            onSupportClick = viewModel::onTechSupportClicked,
            onSosClick = viewModel::onSosClicked,
            onExitClick = {
                onExit()
                viewModel.onExitButtonClicked()
            },
            onHighDemandAreasClick = viewModel::onHighDemandAreasClicked
        ),
        OnboardingCallbacks(
            onboardingShown = viewModel::onboardingShown,
            nextActionClicked = viewModel::onNextMainScreenOnboardingClicked,
            backClicked = viewModel::onBackMainScreenOnboardingClicked,
            closeClicked = viewModel::onCloseMainScreenOnboardingClicked
        )
    )
    // Dialogs read the same viewState snapshot as the screen, so both reflect one state per
    // recomposition.
    CourierMainDialogs.showDialog(
        dialogState = viewState.dialogState,
        callbacks = DialogsCallbacks(
            stayOnOnboardingClicked = viewModel::onMainScreenOnboardingStayClicked,
            skipClicked = viewModel::onMainScreenOnboardingSkipClicked,
            onboardingLaterClicked = viewModel::onMainScreenOnboardingShowVideoLaterClicked,
            videoClicked = viewModel::onMainScreenOnboardingShowVideoClicked,
            dismissStopSearching = viewModel::onExitFastSearchDeclineExitClicked,
            confirmStopSearching = viewModel::onExitFastSearchConfirmClicked,
            cashDetailsClicked = viewModel::onPurchaseInCashDetailsDetailsClicked,
            cashInfoOkClicked = viewModel::onPurchaseInCashInfoOkClicked,
            activityInfoClicked = viewModel::onActivityDetailsClicked,
            activityInfoOkClicked = viewModel::onActivityInfoOkClicked,
            highDemandAreasInfoClicked = viewModel::onHighDemandAreasDetailsClicked,
            highDemandAreasInfoOkClicked = viewModel::onHighDemandAreasOkClicked,
            sosDeclined = viewModel::onSosDeclineClicked,
            sosConfirmed = viewModel::onSosDialogConfirmClicked,
            dialogDismissed = viewModel::onDialogClosed
        )
    )
    // Runs during composition, so it is called on every recomposition, often repeatedly with an
    // unchanged value; the callback should tolerate duplicates.
    onShowProgress(viewState.showProgress)
}
