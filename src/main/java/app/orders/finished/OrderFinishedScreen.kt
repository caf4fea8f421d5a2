/*
 * Renders the finished-order summary screen and sends every user interaction back to a view model.
 * OrderFinishedScreen collects the view model's screenState flow and hands the same state and the
 * view model's onEvent to two siblings. OrderFinishedContent draws the summary card, and
 * HandleDialogs shows at most one demo dialog, chosen by dialogState. The card stacks the payment
 * type, price, additional options, a divider and a rating row, and each block reads only from the
 * shared ScreenState. Onboarding navigation and dialog buttons become DemoDialogAction values
 * passed to onEvent, and none of these composables keep state of their own.
 */
package app.orders.finished

import app.theme4.AppColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import app.R.drawable as drawableRes
import app.R.string as strings
import app.orders.finished.OrderFinishedComposables
import app.common.OrderFormatter
import app.money.MoneyAmount
import app.order5.PaymentType
import app.theme4.AppDimens
import app.ui.components.AutoSizeText
import app.ui.components.Divider
import demo.orderfinished.DemoFinishedDialog
import demo.orderfinished.SkipDemoDialog
import locale.stringResource
import onboarding.demo.DemoOnboardingContainer
import onboarding.demo.NavigationAction
import onboarding.demo.NavigationDestination
import ui.theme.DriverTheme

@Composable
fun OrderFinishedScreen(
    viewModel: BaseFinishedViewModel
) {
    val stateFlow = viewModel.screenState
    // The no-argument collectAsState works on a StateFlow, so the first frame uses the flow's
    // current value. Each later emission recomposes both the content and the dialogs from one
    // snapshot.
    val state by stateFlow.collectAsState()

    OrderFinishedContent(
        state = state,
        onEvent = viewModel::onEvent,
    )

    // Dialog visibility comes only from state.dialogState. A dialog appears or disappears when the
    // view model emits a new state, not when a button is pressed.
    HandleDialogs(
        dialogState = state.dialogState,
        onEvent = viewModel::onEvent
    )
}

/**
 * Lays out the scaffold and the order summary card, wrapped in the onboarding container.
 * Onboarding navigation is mapped onto onEvent here.
 */
@Composable
private fun OrderFinishedContent(
    state: ScreenState,
    onEvent: (DemoDialogAction) -> Unit,
) {
    // The same legacy background is applied to the Scaffold and again to the inner Box. The padded
    // area therefore matches the area behind the top bar.
    val bgColor = DriverTheme.colorsLegacy.backgroundMain

    Scaffold(
        topBar = {
            OrderFinishedComposables.titleComposable()
        },
        backgroundColor = bgColor,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DriverTheme.colorsLegacy.backgroundMain)
                    .padding(paddingValues)
                    .padding(
                        start = AppDimens.space16,
                        end = AppDimens.space16,
                        bottom = AppDimens.space20
                    )
            ) {
                // The same flag also sets onboardingBalloonTopPosition. While the OrderFinished
                // onboarding step is showing, the card and the balloon both sit at the top. Any
                // other destination, including no onboarding, centers the card in the Box.
                val isOnboardingFinishedScreen = state.onboarding == NavigationDestination.OrderFinished
                // The onboarding step for this screen pins the content to the top
                DemoOnboardingContainer(
                    modifier = if (isOnboardingFinishedScreen) {
                        Modifier
                            .padding(top = AppDimens.space16)
                            .align(Alignment.TopCenter)
                    } else {
                        Modifier.align(Alignment.Center)
                    },
                    isLocalOnboardingActivated = true,
                    onboardingBalloonTopPosition = isOnboardingFinishedScreen,
                    navigationDestination = state.onboarding,
                    onboardingActionCallback = { action ->
                        when (action) {
                            // Each navigation action is forwarded as the matching onboarding click
                            // event. Moving between steps or closing is left to the view model,
                            // which answers with a new state.onboarding.
                            NavigationAction.NextAction -> onEvent(DemoDialogAction.OnboardingNextClick)
                            NavigationAction.BackAction -> onEvent(DemoDialogAction.OnboardingBackClick)
                            NavigationAction.CloseAction -> onEvent(DemoDialogAction.OnboardingCloseClick)
                        }
                    }
                ) {
                    // The card draws its rounded background before the vertical padding. The
                    // padding therefore sits inside the card rather than around it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                DriverTheme.colorsLegacy.backgroundCard,
                                RoundedCornerShape(AppDimens.space16)
                            )
                            .padding(top = AppDimens.space16, bottom = AppDimens.space24),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Blocks are drawn top to bottom in a fixed order, with fixed spacers
                        // between them. AdditionalOptionsBlock can emit nothing, and then only its
                        // surrounding spacers remain.
                        PaymentTypeBlock(state.orderCostInfo.paymentType)
                        Spacer(Modifier.height(AppDimens.space16))
                        PriceInfoBlock(
                            state.orderCostInfo,
                            state.paymentInfo,
                            state.currencySymbol
                        )
                        Spacer(Modifier.height(AppDimens.space16))
                        AdditionalOptionsBlock(
                            state.orderCostInfo,
                            state.paymentInfo,
                            state.currencySymbol
                        )
                        Spacer(Modifier.height(AppDimens.space18))
                        Divider(
                            thickness = AppDimens.space1,
                            color = DriverTheme.colorsLegacy.backgroundNavBar
                        )
                        Spacer(Modifier.height(AppDimens.space20))
                        RatingBlock()
                    }
                }
            }
        }
    )
}

/**
 * A null dialogState shows no dialog. Each non-null case wires the dialog's buttons to distinct
 * DemoDialogAction events and does not dismiss anything itself.
 */
@Composable
private fun HandleDialogs(
    dialogState: ScreenState.DialogState?,
    onEvent: (DemoDialogAction) -> Unit,
) {
    when (dialogState) {
        ScreenState.DialogState.DemoFinished -> {
            DemoFinishedDialog(
                onClick = {
                    onEvent(DemoDialogAction.DemoFinishedDialogOkClick)
                }
            )
        }
        ScreenState.DialogState.SkipDemoConfirmation -> {
            SkipDemoDialog(
                skipClick = {
                    onEvent(DemoDialogAction.SkipDemoDialogSkipClick)
                },
                stayClick = {
                    onEvent(DemoDialogAction.SkipDemoDialogStayClick)
                }
            )
        }
        null -> Unit
    }
}

/**
 * Draws a rounded pill filled with the payment type's main color. The icon is optional: when
 * getIconRes returns null, both the icon and its 16-unit spacer are skipped, so the header text is
 * not indented.
 */
@Composable
private fun PaymentTypeBlock(
    paymentType: PaymentType,
) {
    val backgroundColor = paymentType.getMainColor()
    Row(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(AppDimens.space4Fifth))
            .padding(horizontal = AppDimens.space16, vertical = AppDimens.space12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val iconRes = paymentType.getIconRes()
        iconRes?.let {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(AppDimens.textSize24Alt),
                colorFilter = ColorFilter.tint(DriverTheme.colorsLegacy.textInactive)
            )
            Spacer(Modifier.width(AppDimens.space16))
        }
        val headerText = paymentType.getHeaderText()
        Text(
            text = headerText,
            color = DriverTheme.colorsLegacy.textInactive,
            style = DriverTheme.typographyLegacy.titleStyle,
        )
    }
}

/**
 * Shows a caption and a large amount, both tinted with the payment type's main color. The amount
 * depends on the type: CASH or CASHLESS shows the order cost, while MIXED, COMPENSATION or UNKNOWN
 * shows the driver bonus.
 */
@Composable
private fun PriceInfoBlock(
    orderCostInfo: ScreenState.OrderCostInfo,
    paymentInfo: ScreenState.PaymentInfo,
    currencySymbol: String,
) {
    // For example, a MIXED payment whose driverBonus is null displays MoneyAmount.zero, not the
    // order cost.
    val valueMoney = when (orderCostInfo.paymentType) {
        PaymentType.CASH,
        PaymentType.CASHLESS -> orderCostInfo.orderCost.amount
        PaymentType.MIXED,
        PaymentType.COMPENSATION,
        PaymentType.UNKNOWN -> paymentInfo.driverBonus ?: MoneyAmount.zero
    }

    // The caption is drawn only when the payment type supplies info text. When it does not, the
    // amount is the only line in this block.
    orderCostInfo.paymentType.getPaymentInfoTextRes()
        ?.let { payment ->
            Text(
                text = payment,
                color = orderCostInfo.paymentType.getMainColor(),
                style = DriverTheme.typographyLegacy.mainStyle,
            )
        }
    val paymentValueText = getPaymentValueText(valueMoney, currencySymbol)
    // The maximum text size reuses the numeric dp value of space32 as sp. It follows the dimension
    // constant but does not scale with it as a Dp would.
    AutoSizeText(
        text = paymentValueText,
        maxTextSize = AppDimens.space32.value.sp,
        color = orderCostInfo.paymentType.getMainColor(),
    )
}

/**
 * Everything in this block depends on getPaymentAdditionalInfoAnnotated returning non-null. When
 * it returns null, neither the details row, the full price line nor the bonus row is drawn.
 */
@Composable
private fun AdditionalOptionsBlock(
    orderCostInfo: ScreenState.OrderCostInfo,
    paymentInfo: ScreenState.PaymentInfo,
    currencySymbol: String,
) {
    val paymentAdditionalInfoAnnotated = getPaymentAdditionalInfoAnnotated(
        orderCostInfo,
        paymentInfo,
        currencySymbol
    )
    paymentAdditionalInfoAnnotated?.let {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(drawableRes.details),
                contentDescription = null,
                modifier = Modifier.size(AppDimens.textSize24Alt),
                colorFilter = ColorFilter.tint(DriverTheme.colorsLegacy.textOnMain)
            )
            Spacer(Modifier.width(AppDimens.space8))
            Text(
                text = paymentAdditionalInfoAnnotated,
                color = DriverTheme.colorsLegacy.textOnMain,
                style = DriverTheme.typographyLegacy.mainStyle,
            )
        }
        Spacer(Modifier.height(AppDimens.space8))
        // The full-price line always uses orderCost.amount, whatever the payment type. For MIXED
        // payments the large figure above is the bonus and this line carries the order total.
        val orderCostText = getFullPriceText(orderCostInfo.orderCost.amount, currencySymbol)
        Text(
            text = orderCostText,
            color = DriverTheme.colorsLegacy.textOnMain,
            style = DriverTheme.typographyLegacy.mainStyle,
        )
        Spacer(Modifier.height(AppDimens.space8))
        val bonus = paymentInfo.driverBonus
        // The bonus row is drawn only when OrderFormatter reports a bonus, so a null or empty
        // bonus leaves just the order cost line.
        if (bonus != null && OrderFormatter.isBonusAvailable(bonus)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This icon has no explicit size modifier, unlike the other icons here, so it
                // keeps the size that comes from its drawable resource.
                Image(
                    painter = painterResource(drawableRes.ic_info_circle),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppColors.green)
                )
                Spacer(Modifier.width(AppDimens.space4))
                val driverBonusText = getDriverBonusText(bonus, currencySymbol)
                Text(
                    text = driverBonusText,
                    color = DriverTheme.colorsLegacy.textOnMain,
                    style = DriverTheme.typographyLegacy.mainStyle,
                )
            }
        }
    }
}

/**
 * Draws a rating prompt and a row of empty star icons. No click handlers are attached, so this
 * block displays the stars but does not record a rating.
 */
@Composable
private fun RatingBlock() {
    Text(
        text = stringResource(strings.finished_screen_rating),
        color = DriverTheme.colorsLegacy.textOnMain,
        style = DriverTheme.typographyLegacy.mainStyle,
    )
    Spacer(Modifier.height(AppDimens.space18))
    val horizontalArrangement = Arrangement.spacedBy(AppDimens.space18)
    Row(
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top,
    ) {
        // The range 1..5 yields five identical tinted stars. The loop variable is not used to vary
        // them.
        for (star in 1..5) {
            Image(
                painter = painterResource(drawableRes.star_empty),
                contentDescription = null,
                modifier = Modifier.size(AppDimens.space32Alt),
                colorFilter = ColorFilter.tint(AppColors.amber)
            )
        }
    }
}
