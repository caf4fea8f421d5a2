/*
 * Renders the transfer-method list screen: a toolbar with back navigation above either an error
 * panel with a retry button or a lazy list of methods. The ViewState decides everything shown,
 * since a non-null error selects the error branch and otherwise existing methods are listed first,
 * followed by possible methods under a header. Each row sits in a swipe-to-reveal container whose
 * state is remembered per row and closed again when the row's item changes or after its delete
 * action fires. User actions go straight to ClickListeners lambdas, and the per-row swipe state is
 * the only state kept here.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.renreza

import app.theme4.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.BaseToolbar
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.NavigationConfig
import app.ui.components.SwipeActionButtonDelete
import app.ui.components.TransferMethodItem as TransferMethod
import app.ui.components.transferMethod
import app.theme4.AppDimens
import kotlinx.coroutines.launch
import renreza.RefillComposableSingletons
import renreza.ClickListeners
import locale.stringResource
import app.ui.SwipeDirection
import swipe.rememberSwipeState
import swipe.resetRevealState
import swipe.revealSwipe
import swipe.revealWidth
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R

/**
 * Holds no state of its own, so each new ViewState passed in simply recomposes the toolbar and the
 * chosen branch.
 */
@Composable
internal fun TransferListScreen(
    viewState: RenreZaViewModel.ViewState,
    clickListeners: ClickListeners
) {
    // Scaffold passes paddingValues that account for the top bar, and the Surface applies them so
    // the content does not start underneath the toolbar.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.sources_transfer_toolbar_title),
                navigationConfig = NavigationConfig { clickListeners.onBackPressed() }
            )
        },
        content = { paddingValues ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                color = DriverTheme.colorsLegacy.backgroundCard

            ) {
                // Only the error field is checked here, so any non-null error hides both lists
                // even when they still hold items.
                if (viewState.error != null) {
                    // Retrying goes through onReloadCallback, and the list returns only when a
                    // later ViewState arrives with error set to null.
                    ShowError(clickListeners.onReloadCallback)
                } else {
                    // Existing methods go in the first slot and possible methods in the second,
                    // and ShowContent keeps that order in the list.
                    ShowContent(
                        viewState.existedTransferMethods,
                        viewState.possibleTransferMethods,
                        clickListeners.onItemClicked,
                        clickListeners.onRightIconClicked,
                        clickListeners.onDeleteItemClicked
                    )
                }
            }
        }
    )
}

@Composable
private fun ShowContent(
    transferMethods: List<TransferMethod>,
    extraTransferMethods: List<TransferMethod>,
    onItemClicked: (TransferMethod) -> Unit,
    onRightIconClicked: (TransferMethod) -> Unit,
    onDeleteItemClicked: (TransferMethod) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Spacing comes from spacedBy, so the gap appears only between items, and the header row
        // gets the same gap as the method rows.
        LazyColumn(
            contentPadding = PaddingValues(
                horizontal = AppDimens.space12,
                vertical = AppDimens.space8
            ),
            verticalArrangement = Arrangement.spacedBy(AppDimens.space8)
        ) {
            // onDeleteItemClicked fills both the swipe-delete slot and the long-click slot of each
            // row, so either gesture reaches the same callback.
            items(
                items = transferMethods
            ) { method ->
                TransferMethodItem(method, onItemClicked, onRightIconClicked, onDeleteItemClicked, onDeleteItemClicked)
            }
            if (extraTransferMethods.isNotEmpty()) {
                // The header is added only inside this check, so an empty list of possible methods
                // shows neither the header nor any extra rows.
                item(content = RefillComposableSingletons.lambda1)
                items(
                    items = extraTransferMethods
                ) { method ->
                    TransferMethodItem(method, onItemClicked, onRightIconClicked, onDeleteItemClicked, onDeleteItemClicked)
                }
            }
        }
    }
}

@Composable
private fun ShowError(onReloadCallback: () -> Unit) {
    InfoView(
        item = InfoViewItem(
            title = stringResource(R.string.wallet_sources_error_title),
            description = stringResource(R.string.wallet_sources_error_subtitle),
            button = InfoViewItem.Button(
                text = stringResource(R.string.wallet_sources_try_again_button),
                callback = onReloadCallback
            )
        )
    )
}

/**
 * Swiping is enabled per item by its revealState, and the delete panel opens only from the end
 * edge.
 */
@Composable
private fun TransferMethodItem(
    item: TransferMethod,
    onItemClicked: (TransferMethod) -> Unit,
    onRightIconClicked: (TransferMethod) -> Unit,
    onSwipeDeleteClicked: (TransferMethod) -> Unit,
    onDeleteItemClicked: (TransferMethod) -> Unit
) {

    // The remembered state belongs to this row's composition, so each row tracks its own open or
    // closed panel.
    val swipeState = rememberSwipeState()
    // Close any revealed actions whenever the item changes
    LaunchedEffect(item) {
        resetRevealState(swipeState)
    }
    // The delete button's onClick is not a coroutine, so the reset is launched on this
    // composition-bound scope, the same way it runs inside the LaunchedEffect above.
    val scope = rememberCoroutineScope()
    // The reset is only launched here, so the delete callback that follows it runs without waiting
    // for the panel to finish closing.
    val onRevealStateReset: () -> Unit = { scope.launch { resetRevealState(swipeState) } }

    // Only methods with a Delete reveal state can be swiped, and only from end to start. The delete action closes
    // the revealed panel before invoking the callback, so the row is not left open if the item
    // stays in the list.
    revealSwipe(
        enableSwipe = item.revealState is TransferMethod.RevealState.Delete,
        swipeRevealState = swipeState,
        actions = {
            SwipeActionButtonDelete(
                modifier = Modifier.fillMaxHeight(),
                onClick = {
                    onRevealStateReset()
                    onSwipeDeleteClicked(item)
                }
            )
        },
        directions = setOf(SwipeDirection.EndToStart),
        maxRevealDp = revealWidth(),
        backgroundCardEndColor = AppColors.redLight,
        content = {
            item.transferMethod(
                click = onItemClicked,
                longClick = onDeleteItemClicked
            )
        },
    )
}
