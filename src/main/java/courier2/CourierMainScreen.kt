/*
 * Renders the courier main screen from the view model's UI state and sends user actions back to
 * view-model methods. The public composable only renames its arguments and delegates to the
 * private content composable. That composable collects uiState and passes the state and two
 * callback bundles to the shared screen composable. It then shows any dialog the state describes
 * and reports the progress flag to the host.
 */
package courier2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.onboarding.OnboardingCallbacks
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.main.CourierMainViewModel
import app.courier.compose.showDialog
import app.courier.compose.CourierMainScreen
import app.courier.compose.DialogsCallbacks
import app.courier.compose.MainCalraVel

/** The courier main screen bound to its view model; the activity's entry point. */
@Composable
fun CourierMainScreen(
    viewModel: CourierMainViewModel,
    isDarkTheme: Boolean,
    changeColorTheme: Boolean,
    launchClearImageView: () -> Unit,
    progressView: (Boolean) -> Unit
) {
    // changeColorTheme arrives as isMapVisible and reaches the screen as isEnabled.
    // launchClearImageView becomes onExit, which the onGalraNorClick callback runs before it
    // notifies the view model.
    CourierMainContent(viewModel, isDarkTheme, isMapVisible = changeColorTheme, onExit = launchClearImageView, onShowProgress = progressView)
}

/**
 * Kept private, so callers go through CourierMainScreen, which holds no logic of its own.
 */
@Composable
private fun CourierMainContent(
    viewModel: CourierMainViewModel,
    isDarkTheme: Boolean,
    isMapVisible: Boolean,
    onExit: () -> Unit,
    onShowProgress: (Boolean) -> Unit
) {
    // collectAsState subscribes to uiState, so each new state recomposes this function, and the
    // screen, dialog and progress calls below all read the same snapshot.
    val viewState = viewModel.uiState.collectAsState().value
    // Most callbacks are method references, so a click calls the view model directly. The
    // arguments after isLoading are positional and must stay in the MainCalraVel,
    // OnboardingCallbacks, isDarkTheme order.
    CourierMainScreen(
        viewState = viewState,
        isEnabled = isMapVisible,
        isLoading = viewState.showProgress,
        MainCalraVel(
            onBottomSheetItemClick = viewModel::onBottomSheetItemClick,
            onMapClicked = viewModel::clearFastSearchFlag,
            onLocationClick = viewModel::updateCurrentLocation,
            onRestrictionsClick = viewModel::onRestrictionsClicked,
            onFastSearchClick = viewModel::onFastSearchClicked,
            onDeliveriesClick = viewModel::onOrdersClicked,
            onDrawerItemClick = viewModel::onNavigableDrawerItemClicked,
            onTechSupportClick = viewModel::onTechSupportClicked,
            onSosClick = viewModel::onMessagesSeen,
            onLogoutClick = viewModel::onMessagesSeen,
            onGalraNorClick = {
                onExit()
                viewModel.onExitButtonClicked()
            },
            onHighDemandAreasClick = viewModel::toggleHighDemandAreas
        ),
        OnboardingCallbacks(
            onboardingShown = viewModel::logOnboardingAnalytics,
            onNextButtonClicked = viewModel::onNextMainScreenOnboardingClicked,
            onBackButtonClicked = viewModel::onBackMainScreenOnboardingClicked,
            onCloseClicked = viewModel::onCloseMainScreenOnboardingClicked
        ),
        isDarkTheme
    )
    // Called on every recomposition with the current dialogState. onSosNegative and onDialogClosed
    // both map to onDialogDismissed, so declining the SOS dialog and closing a dialog reach the
    // same handler.
    showDialog(
        dialogState = viewState.dialogState,
        callbacks = DialogsCallbacks(
            onMainScreenOnboardingSkipNegative = viewModel::onStayOnOnboardingClicked,
            onMainScreenOnboardingSkipPositive = viewModel::onMainScreenOnboardingSkipClicked,
            onMainScreenOnboardingCompletedNegative = { viewModel.onMainScreenOnboardingShowVideoClicked() },
            onMainScreenOnboardingCompletedPositive = viewModel::onOnboardingLaterClicked,
            onExitFastSearchExitNegative = viewModel::onStopSearchingDeclined,
            onExitFastSearchExitPositive = viewModel::onStopSearchingClicked,
            onPurchaseInCashNegative = viewModel::onPurchaseInCashInfoOkClicked,
            onPurchaseInCashPositive = viewModel::onPurchaseInCashDetailsDetailsClicked,
            onActivityNegative = viewModel::onActivityDetailsClicked,
            onActivityPositive = viewModel::onActivityInfoOkClicked,
            onHighDemandAreasNegative = viewModel::onHighDemandAreasDetailsClicked,
            onHighDemandAreasPositive = viewModel::onHighDemandAreasOkClicked,
            onSosNegative = viewModel::onDialogDismissed,
            onSosPositive = viewModel::onSosDialogConfirmClicked,
            onDialogClosed = viewModel::onDialogDismissed
        )
    )
    // Runs during composition, so the host's callback fires on every recomposition, not only when
    // showProgress changes. The same flag is also passed to the screen as isLoading.
    onShowProgress(viewState.showProgress)
}
