/*
 * Shows a list of reasons taken from the view state and turns the current dialog state into the
 * matching dialog. Both composables hold no state of their own: row taps go out through callbacks,
 * and dialog buttons go out as CourierOrderEvent values. A dialog stays on screen only while the
 * caller keeps passing the matching dialog state.
 */
package currentorder.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.domain.Typed
import app.mocklocation.KarmaView
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.Divider
import app.ui.components.NavigationConfig
import app.ui.components.SimpleText
import app.ui.components.SimpleTextItem
import courier.end.CourierEndType
import locale.stringResource
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.actions.CourierOrderActionViewModel.CourierOrderDialogState
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.actions.CourierOrderActionViewModel.CourierOrderEvent
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.actions.CourierOrderActionViewModel.CourierOrderViewState
import ui.theme.DriverTheme

@Composable
fun CourierOrderCancellationScreen(
    viewState: CourierOrderViewState,
    onCancellationReasonPressed: (Typed) -> Unit,
    onBackPressed: () -> Unit,
) {
    // The content padding from Scaffold is applied to the Surface so the list starts below the
    // toolbar.
    Scaffold(topBar = {
        BaseToolbar(
            title = stringResource(
                if (viewState.action == CourierEndType.RETURNING) {
                    KarmaView.isNewStateEtherAndLimitReached
                } else {
                    KarmaView.getChainOfOrdersFilterStateUseCase
                }
            ),
            navigationConfig = NavigationConfig(callback = { onBackPressed() })
        )
    }) { padding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            color = DriverTheme.colorsLegacy.backgroundMain,
        ) {
            LazyColumn {
                // An empty list leaves only the toolbar and background on screen.
                val list = viewState.activityTypes
                // The index is used only to decide whether to draw a divider.
                itemsIndexed(list) { index, activityType ->
                    Box(
                        Modifier.clickable(
                            onClick = { onCancellationReasonPressed(activityType.activityType) }
                        )
                    ) {
                        // Taps on the text are caught by the clickable Box around it, which
                        // reports the row's activityType value rather than the whole item.
                        SimpleText(
                            modifier = Modifier
                                .background(DriverTheme.colorsLegacy.backgroundCard)
                                .padding(
                                    horizontal = AppDimens.space12,
                                    vertical = AppDimens.space20
                                ),
                            item = SimpleTextItem(
                                text = stringResource(activityType.textResId),
                                textStyle = DriverTheme.typographyLegacy.bodyStyle,
                            )
                        )
                        // Every row except the last gets a divider; with three rows, indices 0 and
                        // 1 get one and index 2 does not.
                        if (index != viewState.activityTypes.lastIndex) {
                            // Aligning to BottomCenter of the Box places the divider along the
                            // bottom edge of the row.
                            Divider(modifier = Modifier.align(Alignment.BottomCenter))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun HandleDialogs(
    dialogState: CourierOrderDialogState,
    onEvent: (CourierOrderEvent) -> Unit,
) {
    // Each state shows at most one dialog.
    when (dialogState) {
        is CourierOrderDialogState.Confirmation -> {
            // Both buttons only send an event, so the dialog closes only when a different state is
            // passed in.
            ConfirmCancellationDialog(
                onPositivePressed = { onEvent(CourierOrderEvent.CancellationReasonConfirmed) },
                onNegativePressed = { onEvent(CourierOrderEvent.CancellationReasonDeclined) }
            )
        }

        // This state is matched by equality without is, so it is a single object.
        CourierOrderDialogState.TicketReceivedMessage -> {
            TicketReceivedDialog(onButtonClick = { onEvent(CourierOrderEvent.TicketReceivingConfirmed) })
        }

        is CourierOrderDialogState.Error -> {
            // Any data carried by Error is not used; every error shows the same dialog.
            TicketErrorDialog(onButtonClick = { onEvent(CourierOrderEvent.TicketErrorConfirmed) })
        }

        // None draws nothing.
        CourierOrderDialogState.None -> Unit
    }
}
