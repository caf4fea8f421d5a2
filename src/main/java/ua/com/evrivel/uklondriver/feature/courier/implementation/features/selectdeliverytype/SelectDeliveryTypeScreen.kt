/*
 * Renders a screen where delivery types can be switched on or off, and turns every user
 * interaction into a SelectDeliveryTypeAction. SelectDeliveryTypeContent collects the view model's
 * screen state. It passes that state to SelectDeliveryTypeScreen for the toolbar and product list,
 * and to DialogsHandler for any dialog. Each list row is a switch wrapped in an onboarding balloon
 * container. The composables keep no state of their own: switches, balloons and dialogs change
 * only when the view model emits a new ScreenState, and all clicks go back through the single
 * onEvent callback.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectdeliverytype

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.BaseToolbar
import app.ui.components.MessageDialogItem
import app.ui.components.NavigationConfig
import components.showMessageDialog
import app.courier4.CourierProductState
import app.courier4.PurchaseOption
import courier.main.animation.DialogColorSchema
import app.theme4.AppDimens
import locale.stringResource
import app.onboarding.OnboardingCallbacks
import app.onboarding.OnboardingContainer
import app.onboarding.OnboardingContainerState
import app.onboarding.defaultBalloonBuilder
import app.product.ui.OnboardingInfo
import app.analytics.impl.StringResources
import app.ui.TitleSwitch
import app.ui.TitleSwitchItem
import ui.theme.DriverTheme

/**
 * Header row shown above the product list; the weight(1f) on the text lets it take all remaining
 * row width.
 */
@Composable
private fun DeliveryTypeAdditionalTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space10),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = DriverTheme.colorsLegacy.textOnMain,
            style = DriverTheme.typographyLegacy.mainStyle
        )
    }
}

/**
 * A single product row whose switch reflects checked and enabled exactly as given, so any visible
 * change must come from new state.
 */
@Composable
private fun DeliveryTypeMenuCondition(
    title: String,
    @DrawableRes iconResId: Int,
    infoIconEnabled: Boolean,
    checked: Boolean,
    enabled: Boolean,
    productCode: CourierProductState.ProductCode,
    productCondition: PurchaseOption,
    onEvent: (SelectDeliveryTypeAction) -> Unit
) {
    val titleSwitchItem = TitleSwitchItem(
        iconResId = iconResId,
        title = title,
        checked = checked,
        enabled = enabled,
        isInfoIconEnabled = infoIconEnabled
    )

    // The info icon reports the row by productCode only, while the toggle below also passes
    // productCondition.
    TitleSwitch(
        titleSwitchItem = titleSwitchItem,
        infoCallback = {
            onEvent(SelectDeliveryTypeAction.InfoClicked(productCode))
        }
    ) {
        // Sends the negation of the current value rather than flipping anything locally, e.g.
        // checked = true emits CheckedChange(…, false) and the switch stays on until the state
        // says otherwise.
        onEvent(SelectDeliveryTypeAction.CheckedChange(productCode, productCondition, !checked))
    }
}

@Composable
private fun DialogsHandler(
    dialogState: DialogState,
    onEvent: (SelectDeliveryTypeAction) -> Unit
) {
    when (dialogState) {
        // No dialog is composed in this case.
        DialogState.NoDialog -> Unit

        DialogState.ErrorDialog -> {
            // The error dialog stays composed for as long as dialogState remains ErrorDialog; its
            // button only emits an action, so closing it depends on the view model updating the
            // state.
            GeneralErrorDialog(onEvent)
        }

    }
}

@Composable
private fun GeneralErrorDialog(
    onEvent: (SelectDeliveryTypeAction) -> Unit
) {
    val messageDialogItem = MessageDialogItem(
        title = stringResource(StringResources.generalErrorTitle),
        description = stringResource(StringResources.generalErrorMessage),
        colorSchema = DialogColorSchema.RED,
        buttonText = stringResource(StringResources.generalErrorButton)
    )
    showMessageDialog(messageDialogItem, {
        onEvent(SelectDeliveryTypeAction.ErrorDialogConfirmationClicked)
    })
}

@Composable
private fun Onboarding(
    modifier: Modifier = Modifier,
    onboardingInfo: OnboardingInfo? = null,
    productCondition: PurchaseOption,
    onEvent: (SelectDeliveryTypeAction) -> Unit,
    content: @Composable () -> Unit
) {
    // Keyed on onboardingInfo, so OnboardingShown fires when the row first enters composition with
    // info and again only when that value changes, not on every recomposition; a change to null
    // restarts the effect but sends nothing.
    LaunchedEffect(onboardingInfo) {
        if (onboardingInfo != null) {
            onEvent(SelectDeliveryTypeAction.OnboardingShown(productCondition))
        }
    }

    // The state is null when the product has no onboarding info, and the row content is still
    // passed in either case.
    OnboardingContainer(
        state = if (onboardingInfo != null) {
            OnboardingContainerState(
                titleResId = onboardingInfo.titleResId,
                descriptionConfig = OnboardingContainerState.DescriptionConfig(
                    descriptionResId = onboardingInfo.descriptionResId
                ),
                nextButtonConfig = OnboardingContainerState.NextButtonConfig(
                    textResId = onboardingInfo.buttonResId
                )
            )
        } else {
            null
        },
        modifier = modifier,
        balloonSettings = defaultBalloonBuilder(0, 0f, AppDimens.space8, elevation = 0f),
        callbacks = OnboardingCallbacks(
            onCloseClicked = {
                onEvent(SelectDeliveryTypeAction.OnboardingCancelClicked(productCondition))
            },
            onNextButtonClicked = {
                onEvent(SelectDeliveryTypeAction.OnboardingNextButtonClicked(productCondition))
            }
        ),
        content = content
    )
}

@Composable
fun SelectDeliveryTypeContent(viewModel: SelectDeliveryTypeViewModel) {
    // Each new emission from screenState triggers recomposition of both the screen and the dialog
    // handler with the same snapshot.
    val state by viewModel.screenState.collectAsState()
    SelectDeliveryTypeScreen(state, viewModel::onEvent)
    // Composed after the screen so the dialog is driven by the same state value as the list
    // beneath it.
    DialogsHandler(state.dialogState, viewModel::onEvent)
}

@Composable
fun SelectDeliveryTypeScreen(
    screenState: ScreenState,
    onEvent: (SelectDeliveryTypeAction) -> Unit
) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(StringResources.selectDeliveryTypeTitle),
                navigationConfig = NavigationConfig(
                    callback = {
                        onEvent(SelectDeliveryTypeAction.BackClicked)
                    }
                )
            )
        },
        content = { paddingValues ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                color = DriverTheme.colorsLegacy.backgroundMain,
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header is drawn only when there is at least one product; an empty list
                    // shows just the toolbar and background.
                    if (screenState.products.isNotEmpty()) {
                        DeliveryTypeAdditionalTitle(
                            title = stringResource(StringResources.deliveryTypesTitle),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    LazyColumn {
                        // Items are passed without a key, so rows are matched to list positions
                        // when the products list changes.
                        items(screenState.products) {
                            Onboarding(
                                modifier = Modifier.fillMaxWidth(),
                                onboardingInfo = it.onboarding,
                                productCondition = it.productCondition,
                                onEvent = onEvent
                            ) {
                                // Maps isActive to the switch's checked state and isEditable to
                                // whether it can be toggled.
                                DeliveryTypeMenuCondition(
                                    title = stringResource(it.titleResId),
                                    iconResId = it.iconResId,
                                    infoIconEnabled = it.isInfoEnabled,
                                    checked = it.isActive,
                                    enabled = it.isEditable,
                                    productCode = it.productCode,
                                    productCondition = it.productCondition,
                                    onEvent = onEvent
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}
