/*
 * Draws the demo onboarding's active-order screen from the view model's state and sends every user
 * action back to it as an OnboardingUiEvent. The order card is the content of
 * DemoOnboardingContainer, which shows the onboarding balloon while state.onboarding is set and
 * reports its next, back and close taps. The skip-demo dialog is composed after the container,
 * only while the dialog state is SkipDemoConfirmation.
 */
package app.onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.theme4.AppDimens
import demo.orderfinished.SkipDemoDialog
import onboarding.demo.DemoOnboardingContainer
import onboarding.demo.NavigationAction
import ui.theme.DriverTheme

/**
 * The demo's active order: the order card and the status button, with the current onboarding step
 * shown over them. The status button stands in for the swipe of the real order screen.
 */
@Composable
fun ActiveOrderScreen(viewModel: OnboardingViewModel) {
    // collectAsState recomposes the screen on each new screenState, so every text below shows the
    // latest order.
    val state by viewModel.screenState.collectAsState()
    val onEvent: (OnboardingUiEvent) -> Unit = viewModel::onEvent
    val order = state.orderUiItem
    DemoOnboardingContainer(
        modifier = Modifier.fillMaxSize().background(DriverTheme.colorsLegacy.backgroundMain),
        isLocalOnboardingActivated = true,
        navigationDestination = state.onboarding,
        onboardingActionCallback = { action ->
            onEvent(
                when (action) {
                    // Used as an expression, the when must cover every NavigationAction, so a new
                    // action won't compile until it is given an event.
                    NavigationAction.NextAction -> OnboardingUiEvent.OnboardingNextClick
                    NavigationAction.BackAction -> OnboardingUiEvent.OnboardingBackClick
                    NavigationAction.CloseAction -> OnboardingUiEvent.OnboardingCloseClick
                },
            )
        },
        isBalloonVisible = state.onboarding != null,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(AppDimens.space16),
            verticalArrangement = Arrangement.spacedBy(AppDimens.space8),
        ) {
            Text(text = order.productType.getDisplayText(), color = DriverTheme.colorsLegacy.textOnMain)
            Text(text = "${order.orderCostInfo.orderCost.amount.format()} ${order.currencySymbol}", color = DriverTheme.colorsLegacy.textOnMain)
            // The multiplier line shows only when the order has a multiplier and
            // isMultiplierVisible accepts it; otherwise nothing is drawn.
            order.multiplier?.takeIf { isMultiplierVisible(it) }?.let { Text(text = getMultiplierText(it)) }
            Text(text = getEtaText(order.etaMinutes), color = DriverTheme.colorsLegacy.textOnMain)
            Text(text = mapDistance(order.totalDistance), color = DriverTheme.colorsLegacy.textOnMain)
            Text(text = getRiderNameText(order.riderInfo.name))
            // One address line per route point, in the list's order; an empty list draws none.
            order.routePoints.forEach { point -> Text(text = point.address, color = DriverTheme.colorsLegacy.textOnMain) }
            // A null or empty comment adds no line.
            order.comment?.takeIf { it.isNotEmpty() }?.let { Text(text = it, color = DriverTheme.colorsLegacy.textOnMain) }
            // Background, subtitle, title and button colour all derive from order.orderState, so
            // the whole block changes together when the status advances.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(getButtonWrapperBgColor(order.orderState))
                    .padding(AppDimens.space8),
            ) {
                Text(text = getButtonSubtitle(order.orderState), color = DriverTheme.colorsLegacy.textOnMain)
                // The title text doubles as the button; padding comes after clickable, so the
                // padded area is tappable too.
                Text(
                    text = getButtonTitle(order.orderState),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(getButtonBgColor(order.orderState), RoundedCornerShape(AppDimens.space8))
                        .clickable { onEvent(OnboardingUiEvent.StatusButtonSwipe) }
                        .padding(AppDimens.space16),
                    color = DriverTheme.colorsLegacy.textOnMain,
                )
            }
        }
    }
    // Composed outside the container, so the onboarding overlay does not wrap the dialog; any
    // other dialog state shows nothing.
    if (state.dialogState == SkipDemo.SkipDemoConfirmation) {
        SkipDemoDialog(
            skipClick = { onEvent(OnboardingUiEvent.SkipDemoDialogSkipClick) },
            stayClick = { onEvent(OnboardingUiEvent.SkipDemoDialogStayClick) },
        )
    }
}
