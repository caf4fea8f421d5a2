/*
 * Renders the demo order-details screen used during onboarding: a toolbar, order summary, route,
 * rider and payment details, a static route map and a bottom bar holding a countdown accept
 * button. OrderDetailsScreen collects the view model's screen state and passes one snapshot to
 * both OrderDetailsContent and HandleDialogs, so layout and dialogs always reflect the same state.
 * Sections are wrapped in demoOnboardingContainer, and each is highlighted when the current
 * NavigationDestination matches its step. Every user action and every onboarding navigation action
 * leaves the screen as an OnboardingAction through the single onEvent callback, with
 * onNavigationEvent translating navigation actions first.
 */
package features.orders.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.common.OrderFormatter
import app.common.StringUtils
import app.common.TextFormatter
import app.order5.OrderCost
import app.order5.OrderRoutePoint
import app.order5.ProductType
import app.order5.ReasonPolicy
import app.theme2.MapUtil
import app.theme2.parseHtml
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.DriverLabel
import app.ui.components.Divider
import app.ui.components.Map
import app.ui.components.MapState
import app.ui.components.MarkerInfo
import app.ui.components.MessageDialogItem
import app.ui.components.PaymentItem
import app.ui.components.RoutePoint
import app.ui.components.RoutePointItem
import app.ui.components.showMessageDialog
import courier.main.animation.DialogColorSchema
import courier.main.animation.toAnnotatedString
import demo.orderfinished.SkipDemoDialog
import locale.stringResource
import locale.stringResourceWithArgs
import onboarding.demo.NavigationAction
import onboarding.demo.NavigationDestination
import onboarding.demo.demoOnboardingContainer
import ui.theme.DriverTheme
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapUiSettings

@Composable
private fun BottomBar(
    bottomState: AcceptOrderModels,
    currentDestination: NavigationDestination?,
    onEvent: (OnboardingAction) -> Unit
) {
    // Computed once and used twice: it highlights the container and enables the accept button, so
    // the button only takes taps while onboarding is on the DetailsAcceptOrder step.
    val isHighlighted = currentDestination is NavigationDestination.DetailsAcceptOrder
    // expandTop is false here only; the other containers in this file leave it at its default.
    demoOnboardingContainer(
        isHighlighted = isHighlighted,
        currentDestination = currentDestination,
        expandTop = false,
        onNavigationEvent = { navigation -> onNavigationEvent(onEvent, navigation) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(DriverTheme.colorsLegacy.backgroundMain),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(AppDimens.space4))
            // Only the AcceptOrder state carries ETA and countdown data; any other bottom state
            // renders just the top spacer inside the container.
            if (bottomState is AcceptOrderModels.AcceptOrder) {
                Row(
                    modifier = Modifier.padding(vertical = AppDimens.space8),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = Modifier.size(size = AppDimens.space24),
                        painter = painterResource(id = R.drawable.stopwatch_24px),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(
                            color = DriverTheme.colorsLegacy.textOnMain
                        )
                    )
                    Spacer(modifier = Modifier.width(AppDimens.space8))
                    // The smart cast from the is-check above is what makes etaMinutes and
                    // remainingSeconds readable on bottomState.
                    Text(
                        text = getEtaText(bottomState.etaMinutes),
                        color = DriverTheme.colorsLegacy.textOnMain,
                        style = DriverTheme.typographyLegacy.mainStyle
                    )
                }
                Spacer(modifier = Modifier.height(AppDimens.space4))
                // Tapping the offer does not accept anything directly: the click is routed as
                // NavigationAction.NextAction, which onNavigationEvent turns into
                // OnboardingAction.OnboardingNextClick to advance the demo.
                AcceptOfferButton(
                    remainingSeconds = bottomState.remainingSeconds,
                    onClick = { onNavigationEvent(onEvent, NavigationAction.NextAction) },
                    isEnabled = isHighlighted
                )
            }
        }
    }
}

@Composable
private fun HandleDialogs(
    dialogState: OnboardingResult?,
    onEvent: (OnboardingAction) -> Unit
) {
    // Each dialog's buttons report back through onEvent, and the view model's next dialogState
    // decides whether the dialog is still composed.
    when (dialogState) {
        // The success dialog's description is an HTML string resource, parsed and converted to an
        // AnnotatedString so its markup renders as styled text.
        OnboardingResult.OnboardingSuccess -> {
            val success = MessageDialogItem(
                title = stringResource(R.string.title_success),
                description = null,
                colorSchema = DialogColorSchema.GREEN,
                buttonText = stringResource(R.string.title_ok),
                descriptionAnnotated = stringResource(R.string.msg_completed_demo).parseHtml().toAnnotatedString()
            )
            // Back press and outside taps are both disabled, so OK is the only way out and
            // OnboardingSuccessButtonClick is always the event that closes it.
            showMessageDialog(
                item = success,
                onOk = { onEvent(OnboardingAction.OnboardingSuccessButtonClick) },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            )
        }

        OnboardingResult.SkipDemoConfirmation -> {
            SkipDemoDialog(
                skipClick = { onEvent(OnboardingAction.SkipDemoDialogSkipClick) },
                stayClick = { onEvent(OnboardingAction.SkipDemoDialogStayClick) }
            )
        }

        // A null dialogState means no dialog; the else branch shows that other OnboardingResult
        // values exist and also render nothing here.
        null -> Unit

        else -> Unit
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun AcceptOfferButton(
    remainingSeconds: Int,
    onClick: () -> Unit,
    isEnabled: Boolean
) {
    // Card's onClick overload needs ExperimentalMaterialApi; with enabled false the card ignores
    // taps while still drawing.
    Card(
        modifier = Modifier
            .padding(start = AppDimens.space8, end = AppDimens.space8, bottom = AppDimens.space8)
            .height(AppDimens.space72),
        onClick = onClick,
        enabled = isEnabled,
        backgroundColor = DriverTheme.colorsLegacy.backgroundCard,
        shape = RoundedCornerShape(AppDimens.space8Alt)
    ) {
        // The outer row's 4-unit padding leaves an inset inside the card, and the inner row fills
        // the rest with the same card colour.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(all = AppDimens.space4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = DriverTheme.colorsLegacy.backgroundCard
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.padding(start = AppDimens.space16),
                    verticalArrangement = Arrangement.spacedBy(AppDimens.space6)
                ) {
                    Text(
                        text = stringResource(R.string.msg_jobs_offered),
                        color = AppColors.green,
                        style = DriverTheme.typographyLegacy.titleStyle
                    )
                    Text(
                        text = stringResource(R.string.msg_tap_to_accept),
                        color = AppColors.green,
                        style = DriverTheme.typographyLegacy.captionStyle
                    )
                }
                // Inside a Row, the weighted spacer takes all leftover width, pushing the
                // countdown box to the trailing edge whatever the text lengths.
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier.padding(end = AppDimens.space12),
                    contentAlignment = Alignment.Center
                ) {
                    // No progress value is given, so the indicator is the indeterminate spinner;
                    // only the number layered over it in the Box reflects remainingSeconds.
                    CircularProgressIndicator(
                        color = AppColors.green
                    )

                    // Drawn after the indicator in the same centred Box, so the seconds text sits
                    // on top of the spinner.
                    Text(
                        text = remainingSeconds.toString(),
                        color = AppColors.green,
                        style = DriverTheme.typographyLegacy.captionStyle
                    )
                }
            }
        }
    }
}

@Composable
internal fun OrderDetailsScreen(
    viewModel: OnboardingViewModel
) {
    // collectAsState recomposes this function on every emission, so content and dialogs below are
    // redrawn from each new ScreenState.
    val screenState by viewModel.screenState.collectAsState()

    OrderDetailsContent(
        screenState = screenState,
        onEvent = viewModel::onEvent
    )
    // Composed after the content so the dialog decision is made from the same state value; it adds
    // no layout of its own when dialogState is null.
    HandleDialogs(
        dialogState = screenState.dialogState,
        onEvent = viewModel::onEvent
    )
}

@Composable
private fun CommentBlock(comment: String) {
    // Modifier order matters: the first background fills the full width including the outer
    // padding, then border and overlay background draw inside that padding with a shape whose
    // top-start corner stays square, and the final padding keeps the text off the bubble edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = DriverTheme.colorsLegacy.backgroundCard)
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space8)
            .border(
                width = AppDimens.space2,
                color = DriverTheme.colorsLegacy.backgroundCard,
                shape = RoundedCornerShape(
                    topEnd = AppDimens.space12,
                    bottomEnd = AppDimens.space12,
                    bottomStart = AppDimens.space12
                )
            )
            .background(
                color = AppColors.overlay,
                shape = RoundedCornerShape(
                    topEnd = AppDimens.space12,
                    bottomEnd = AppDimens.space12,
                    bottomStart = AppDimens.space12
                )
            )
            .padding(all = AppDimens.space12),
        verticalArrangement = Arrangement.Top
    ) {
        // Header row: a chat icon followed by the fixed customer-comment label; the comment text
        // itself goes below after the spacer.
        Row(
            verticalAlignment = Alignment.Top
        ) {
            Image(
                modifier = Modifier.size(size = AppDimens.space24),
                painter = painterResource(id = R.drawable.chat_bubble_24px),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = DriverTheme.colorsLegacy.textOnCard
                )
            )
            Text(
                modifier = Modifier.padding(horizontal = AppDimens.space8),
                text = stringResource(R.string.lbl_customer_comment),
                color = DriverTheme.colorsLegacy.textOnMain,
                style = DriverTheme.typographyLegacy.captionStyle
            )
        }
        Spacer(modifier = Modifier.height(AppDimens.space8))
        // Shown as given; the caller only composes this block when the comment is neither null nor
        // empty.
        Text(
            text = comment,
            color = DriverTheme.colorsLegacy.textOnCard,
            style = DriverTheme.typographyLegacy.mainStyle
        )
    }
}

@Composable
private fun HeaderLine(
    points: Int,
    distance: Float,
    currencySymbol: String,
    orderCost: OrderCost,
    multiplier: Float?
) {
    // Single row: pickup distance on the leading side, an optional multiplier badge after it, and
    // price per kilometre pushed to the trailing edge.
    Row(
        modifier = Modifier
            .background(color = DriverTheme.colorsLegacy.backgroundMain)
            .padding(
                start = AppDimens.space12,
                top = AppDimens.space4,
                end = AppDimens.space12,
                bottom = AppDimens.space4
            ),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_distance_blue),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                color = DriverTheme.colorsLegacy.textOnCard
            )
        )
        Spacer(modifier = Modifier.width(AppDimens.space4))
        // points carries the pickup distance (MainInfoBlock passes orderUiItem.pickupDistance);
        // formatThousandths formats it before it fills the distance-to-pickup format string.
        Text(
            text = stringResourceWithArgs(
                R.string.lbl_distance_to_pickup_fmt,
                StringUtils.formatThousandths(points)
            ),
            color = DriverTheme.colorsLegacy.textOnMain,
            style = DriverTheme.typographyLegacy.bodyStyle
        )
        // The badge needs both a non-null multiplier and isMultiplierVisible to agree; otherwise
        // the spacer, icon and text are all omitted and the price spacer closes the gap.
        if (multiplier != null && isMultiplierVisible(multiplier)) {
            Spacer(modifier = Modifier.width(AppDimens.space12))
            Image(
                painter = painterResource(id = getMultiplierIconRes(multiplier)),
                contentDescription = null
            )

            Text(
                text = getMultiplierText(multiplier),
                color = DriverTheme.colorsLegacy.textOnMain,
                style = DriverTheme.typographyLegacy.bodyStyle
            )
        }

        // The weighted spacer right-aligns the price text in the remaining width.
        Spacer(modifier = Modifier.weight(1f))
        // The price per kilometre is derived from the total route distance and the order cost,
        // with the currency symbol passed in for display.
        Text(
            text = getPricePerKm(distance, currencySymbol, orderCost),
            color = DriverTheme.colorsLegacy.textOnMain,
            style = DriverTheme.typographyLegacy.bodyStyle
        )
    }
}

@Composable
private fun PaymentBlock(
    paymentInfo: OrderUiItem.PaymentInfo,
    currencySymbol: String
) {
    // Two icon rows under a caption: payment method first, then the driver bonus; both use the
    // same 56-unit icon size so their texts line up.
    Column(
        modifier = Modifier
            .background(color = DriverTheme.colorsLegacy.backgroundMain)
            .fillMaxWidth()
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space6),
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(height = AppDimens.space2))
        Text(
            text = stringResource(id = R.string.label_customer_will_be_pay),
            color = DriverTheme.colorsLegacy.textOnCard,
            style = DriverTheme.typographyLegacy.captionStyle
        )
        Spacer(modifier = Modifier.height(height = AppDimens.space4))
        Row(
            modifier = Modifier.padding(vertical = AppDimens.space2),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.size(size = AppDimens.space56Wide),
                painter = painterResource(id = R.drawable.ic_payment_method),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = DriverTheme.colorsLegacy.textOnCard
                )
            )
            Spacer(modifier = Modifier.width(AppDimens.space12))
            // No colour is set here, so the text takes the style's colour instead of a theme
            // colour.
            Text(
                text = getPaymentDescription(paymentInfo.paymentDetails, currencySymbol),
                style = DriverTheme.typographyLegacy.mainStyle
            )
        }
        Spacer(modifier = Modifier.height(height = AppDimens.space8))
        Row(
            modifier = Modifier.padding(vertical = AppDimens.space2),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The bonus icon and its spacer are composed whatever the bonus state, so the row
            // keeps its place even when the text below is skipped.
            Image(
                modifier = Modifier.size(size = AppDimens.space56Wide),
                painter = painterResource(id = R.drawable.ic_bonus),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = AppColors.green
                )
            )
            Spacer(modifier = Modifier.width(AppDimens.space12))
            // The bonus text is only shown when the driver bonus applies
            val driverBonus = paymentInfo.driverBonus
            if (driverBonus != null && OrderFormatter.isBonusAvailable(driverBonus)) {
                Text(
                    text = getBonusDescription(driverBonus, currencySymbol),
                    style = DriverTheme.typographyLegacy.mainStyle
                )
            }
        }
    }
}

@Composable
private fun ToolbarTitleContent(
    label: PaymentItem,
    title: String,
    modifier: Modifier = Modifier
) {
    // Height is fixed rather than wrapped, and both children are centred horizontally as a group.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppBarDefaults.ContentPadding)
            .height(AppDimens.space56Third),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is built by mapOrderCost from the order cost info in Toolbar.
        DriverLabel(label)
        Spacer(Modifier.width(AppDimens.space8))
        // The minimum height keeps the rounded title background at least 24 units tall even for
        // short or empty titles.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = AppDimens.space24)
                .background(
                    color = DriverTheme.colorsLegacy.backgroundMain,
                    shape = RoundedCornerShape(AppDimens.space4)
                )
                .padding(horizontal = AppDimens.space4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = DriverTheme.colorsLegacy.textOnMain,
                style = DriverTheme.typographyLegacy.mainStyle
            )
        }
    }
}

@Composable
private fun Toolbar(
    orderUiItem: OrderUiItem,
    isScreenClickable: Boolean,
    currentDestination: NavigationDestination?,
    onEvent: (OnboardingAction) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = DriverTheme.colorsLegacy.backgroundMain
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // Title content is always shown; the order cost becomes the label and the total
            // distance the title.
            ToolbarTitleContent(
                label = mapOrderCost(orderUiItem.orderCostInfo),
                title = mapDistance(orderUiItem.totalDistance)
            )
            // The offer-type block exists only for offers, so the DetailsOfferType onboarding step
            // has nothing to highlight otherwise.
            if (orderUiItem.isOffer) {
                demoOnboardingContainer(
                    isHighlighted = currentDestination is NavigationDestination.DetailsOfferType,
                    currentDestination = currentDestination,
                    onNavigationEvent = { navigation -> onNavigationEvent(onEvent, navigation) }
                ) {
                    OfferTypeBlock(
                        offerType = orderUiItem.offerType,
                        isScreenClickable = isScreenClickable,
                        onEvent = onEvent
                    )
                }
            }
        }
    }
}

@Composable
private fun OrderDetailsContent(
    screenState: ScreenState,
    onEvent: (OnboardingAction) -> Unit
) {
    // The bottom bar is placed in the Scaffold slot, and the padding applied to the body Column
    // keeps the content clear of it.
    Scaffold(
        backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
        bottomBar = {
            BottomBar(
                bottomState = screenState.bottomState,
                currentDestination = screenState.onboarding,
                onEvent = onEvent
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // Blocks are stacked in fixed order: main info, rider and payment, then the map.
            val orderUiItem = screenState.orderUiItem
            // Route points are mapped once here and shared by MainInfoBlock and MapBlock, so the
            // list and the map markers come from the same items.
            val routePoints = mapRoutePoints(orderUiItem.routePoints)
            MainInfoBlock(
                orderUiItem = orderUiItem,
                routePoints = routePoints,
                currentDestination = screenState.onboarding,
                onEvent = onEvent,
                isScreenClickable = screenState.isScreenClickable
            )
            RiderAndPaymentBlock(
                orderUiItem = orderUiItem,
                currentDestination = screenState.onboarding,
                onEvent = onEvent
            )
            // weight(1f) gives the map all the height left after the blocks above; if they grow,
            // the map shrinks.
            MapBlock(
                modifier = Modifier.weight(1f),
                routePoints,
                orderUiItem.polyline,
                screenState.theme,
            )
        }
    }
}

@Composable
private fun ProductTypeBlock(productType: ProductType) {
    // The row background comes from the product type, so its colour varies with the type.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = productType.getBackground())
            .padding(
                start = AppDimens.space12,
                top = AppDimens.space6,
                end = AppDimens.space12,
                bottom = AppDimens.space6
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon and text are both supplied by ProductType extension functions; this block only lays
        // them out.
        Image(
            modifier = Modifier.size(AppDimens.space56Wide),
            painter = painterResource(id = productType.getServiceIconRes()),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(AppDimens.space12))
        Text(
            text = productType.getText(),
            color = DriverTheme.colorsLegacy.textOnMain,
            style = DriverTheme.typographyLegacy.bodyStyle
        )
    }
}

@Composable
private fun RiderInfoBlock(riderInfo: OrderUiItem.RiderInfo) {
    // The completed-orders group is optional, while the rating always appears on the trailing
    // side.
    Row(
        modifier = Modifier
            .background(color = DriverTheme.colorsLegacy.backgroundMain)
            .padding(
                start = AppDimens.space12, top = AppDimens.space6,
                end = AppDimens.space12, bottom = AppDimens.space6
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When completedOrdersCount is null the icon, spacer and text are all skipped, and the
        // weighted spacer still pushes the rating to the end.
        riderInfo.completedOrdersCount?.let { completedOrdersCount ->
            Image(
                painter = painterResource(id = R.drawable.ic_person_with_badge_20px),
                contentDescription = null,
                modifier = Modifier.size(AppDimens.space56Wide),
                colorFilter = ColorFilter.tint(
                    color = DriverTheme.colorsLegacy.textOnCard
                )
            )
            Spacer(modifier = Modifier.width(AppDimens.space12))
            Text(
                text = getRiderCompletedOrdersCount(completedOrdersCount),
                color = DriverTheme.colorsLegacy.textOnMain,
                style = DriverTheme.typographyLegacy.bodyStyle
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // Sized with the file-level iconSize of 14.dp rather than an AppDimens value.
        Image(
            painter = painterResource(id = R.drawable.ic_star),
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
        Spacer(modifier = Modifier.width(AppDimens.space4))
        // The rating is printed with toString, with no rounding or formatting.
        Text(
            text = riderInfo.rating.toString(),
            color = DriverTheme.colorsLegacy.textOnMain,
            style = DriverTheme.typographyLegacy.bodyStyle
        )
    }
}

@Composable
private fun SectorsBlock(routePoints: List<OrderRoutePoint>) {
    // Resolved once so the same fallback label serves both the start and end sectors.
    val unknownPoint = stringResource(id = R.string.title_unknown)
    Row(
        modifier = Modifier
            .background(color = DriverTheme.colorsLegacy.backgroundMain)
            .fillMaxWidth()
            .padding(
                horizontal = AppDimens.space12,
                vertical = AppDimens.space8
            ),
        verticalAlignment = Alignment.Top
    ) {
        // The caller passes at least one point. With a single point, start
        // and end show the same sector. A null from titleCaseWords falls back to the "unknown"
        // label.
        val start = TextFormatter.titleCaseWords(routePoints.first().sector) ?: unknownPoint
        // Start sector on the left, then a gap, an arrow and another gap before the end sector.
        Text(
            text = start,
            style = DriverTheme.typographyLegacy.bodyStyle
        )
        // Each divider is given an 8-unit width and serves as horizontal spacing around the arrow
        // icon.
        Divider(modifier = Modifier.width(width = AppDimens.space8))
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(size = AppDimens.space24),
            colorFilter = ColorFilter.tint(
                color = DriverTheme.colorsLegacy.textOnCard
            )
        )
        Divider(modifier = Modifier.width(width = AppDimens.space8))
        // Uses the last point, so any intermediate stops do not appear in this summary.
        val end = TextFormatter.titleCaseWords(routePoints.last().sector) ?: unknownPoint
        Text(
            text = end,
            style = DriverTheme.typographyLegacy.bodyStyle
        )
    }
}

@Composable
private fun OfferTypeBlock(
    offerType: ReasonPolicy,
    isScreenClickable: Boolean,
    onEvent: (OnboardingAction) -> Unit
) {
    // The same colour tints the offer-type icon and the trailing offer-type label text, keeping
    // the two visually paired.
    val iconColor = getToolbarSubtitleColor(offerType)
    // IntrinsicSize.Min fixes the row height to its tallest child's minimum, which lets the
    // fillMaxHeight children below stretch to that height instead of the whole screen.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(
                start = AppDimens.space8,
                end = AppDimens.space4
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.space8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(getToolbarSubtitleIconRes(offerType)),
                contentDescription = null,
                tint = iconColor,
            )
            // maxLines = 1 keeps the subtitle from wrapping and breaking the fixed row height.
            Text(
                text = getToolbarSubtitleText(offerType),
                color = DriverTheme.colorsLegacy.textOnMain,
                maxLines = 1,
                style = DriverTheme.typographyLegacy.bodyStyle
            )
        }
        // The click modifier is applied before fillMaxHeight and padding, so the tap area covers
        // the full row height plus padding, not just the label text.
        Box(
            modifier = Modifier
                .optionalClickable(isScreenClickable) { onEvent(OnboardingAction.OfferTypeClick) }
                .fillMaxHeight()
                .padding(
                    horizontal = AppDimens.space6,
                    vertical = AppDimens.space12
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // This text is fixed, while the icon and text on the leading side change with
            // offerType.
            Text(
                text = stringResource(id = R.string.lbl_offer_type),
                color = iconColor,
                maxLines = 1,
                style = DriverTheme.typographyLegacy.bodyStyle
            )
        }
    }
}

@Composable
private fun MainInfoBlock(
    orderUiItem: OrderUiItem,
    routePoints: List<RoutePointItem>,
    currentDestination: NavigationDestination?,
    onEvent: (OnboardingAction) -> Unit,
    isScreenClickable: Boolean
) {
    // The whole block, toolbar included, is one onboarding target; the offer-type section inside
    // the toolbar has its own nested container.
    demoOnboardingContainer(
        isHighlighted = currentDestination is NavigationDestination.DetailsMainInfo,
        currentDestination = currentDestination,
        onNavigationEvent = { navigation -> onNavigationEvent(onEvent, navigation) }
    ) {
        Column {
            // Toolbar receives currentDestination and onEvent so its nested offer-type container
            // can highlight and report navigation on its own step.
            Toolbar(
                orderUiItem,
                isScreenClickable,
                currentDestination,
                onEvent
            )
            // Cost, currency and multiplier all come from the same order item, so header values
            // stay consistent with the toolbar label.
            HeaderLine(
                points = orderUiItem.pickupDistance,
                distance = orderUiItem.totalDistance,
                currencySymbol = orderUiItem.currencySymbol,
                orderCost = orderUiItem.orderCostInfo.orderCost,
                multiplier = orderUiItem.multiplier
            )
            // One RoutePoint row per mapped item; IntrinsicSize.Min height lets the item's
            // internal parts match the height of its tallest content.
            for (point in routePoints) {
                RoutePoint(
                    item = point,
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth()
                        .background(DriverTheme.colorsLegacy.backgroundMain)
                        .padding(horizontal = AppDimens.space12)
                )
            }
            // Separates the route list from the sector summary that may follow.
            Divider(
                thickness = AppDimens.space1
            )
            // Until the order comes in (or when the screen closes for want of one) there is no route.
            if (orderUiItem.routePoints.isNotEmpty()) SectorsBlock(orderUiItem.routePoints)
        }
    }
}

@Composable
private fun RiderAndPaymentBlock(
    orderUiItem: OrderUiItem,
    currentDestination: NavigationDestination?,
    onEvent: (OnboardingAction) -> Unit
) {
    // Rider, product type, payment and comment are highlighted together as the
    // DetailsPaymentAndRider step.
    demoOnboardingContainer(
        isHighlighted = currentDestination is NavigationDestination.DetailsPaymentAndRider,
        currentDestination = currentDestination,
        onNavigationEvent = { navigation -> onNavigationEvent(onEvent, navigation) }
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            RiderInfoBlock(
                riderInfo = orderUiItem.riderInfo
            )
            // Cancelled product types drop the product row, and the payment block moves up under
            // the rider row.
            if (orderUiItem.productType.isNotCancelled()) {
                ProductTypeBlock(orderUiItem.productType)
            }
            PaymentBlock(
                paymentInfo = orderUiItem.paymentInfo,
                currencySymbol = orderUiItem.currencySymbol
            )

            val comment = orderUiItem.comment
            // isNullOrEmpty lets a whitespace-only comment through, so such a comment still gets a
            // block.
            if (!comment.isNullOrEmpty()) {
                CommentBlock(comment = comment)
            }
        }
    }
}

@Composable
private fun MapBlock(
    modifier: Modifier,
    routePoints: List<RoutePointItem>,
    polyline: List<LatLng>?,
    theme: Int
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The camera state is saved with its Saver, so camera position survives recreation where
        // rememberSaveable restores state.
        val cameraPositionState = rememberSaveable(
            saver = CameraPositionState.Saver
        ) {
            CameraPositionState()
        }

        // Plain remember, not saveable: after recreation it starts false again and waits for the
        // map's next onMapLoaded.
        var isLoaded by remember { mutableStateOf(false) }

        // This guard matters: LatLngBounds.Builder.build throws when nothing was included, and
        // with no route points the polyline may also be empty.
        if (routePoints.isNotEmpty()) {
            // Padding is computed on each composition and captured by the effect below for the
            // camera fit.
            val padding = MapUtil.calculatePaddings()

            // Fit the camera to the route once the map has finished loading
            LaunchedEffect(routePoints, polyline, isLoaded) {
                // newLatLngBounds with padding needs the map to have its size, so the move waits
                // for onMapLoaded; the effect restarts when isLoaded flips to true.
                if (isLoaded) {
                    // The bounds cover every route point and every polyline vertex, so the fitted
                    // view shows both markers and the full drawn path.
                    val boundsBuilder = LatLngBounds.Builder()

                    routePoints.forEach { point ->
                        boundsBuilder.include(point.location)
                    }

                    // A null polyline adds nothing; bounds then come from the route points alone.
                    polyline?.forEach { latLng ->
                        boundsBuilder.include(latLng)
                    }
                    // With one route point and no polyline the bounds collapse to a single point,
                    // and the camera centres on it.
                    val bounds = boundsBuilder.build()
                    // move applies the update at once with no animation, and runs again each time
                    // routePoints, polyline or isLoaded change.
                    cameraPositionState.move(
                        CameraUpdateFactory.newLatLngBounds(bounds, padding)
                    )
                }
            }
        }

        // Every gesture and control is switched off, so the user cannot move the map and the
        // camera changes only through the effect above.
        val mapState = MapState(
            mapUiSettings = MapUiSettings(
                compassEnabled = false,
                myLocationButtonEnabled = false,
                rotationGesturesEnabled = false,
                scrollGesturesEnabled = false,
                scrollGesturesEnabledDuringRotateOrZoom = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = false
            ),
            cameraPositionState = cameraPositionState,
            theme = theme,
            polyline = polyline,
            markers = getMarkers(routePoints),
            defaultPolylineColor = AppColors.redLight
        )

        // onMapLoaded flips isLoaded, which is the trigger that lets the pending camera fit run.
        Map(
            state = mapState,
            onMapLoaded = { isLoaded = true }
        )
    }
}

@Composable
private fun getMarkers(routePoints: List<RoutePointItem>): List<MarkerInfo> {
    val context = LocalContext.current
    return routePoints.map { point ->
        MarkerInfo(
            position = point.location,
            bitmap = MapUtil.createLabelIcon(
                context,
                point.pointIndex.toString(),
                point.mapMarkerColor,
                R.color.black
            )
        )
    }
}

/**
 * Shared by every demoOnboardingContainer and by the accept button to turn onboarding navigation
 * into view-model events; the when is an expression, so it must be exhaustive and any new
 * NavigationAction value needs a branch here.
 */
private fun onNavigationEvent(
    onEvent: (OnboardingAction) -> Unit,
    navigationAction: NavigationAction
) {
    onEvent(
        when (navigationAction) {
            NavigationAction.NextAction -> OnboardingAction.OnboardingNextClick
            NavigationAction.BackAction -> OnboardingAction.OnboardingBackClick
            NavigationAction.CloseAction -> OnboardingAction.OnboardingCloseClick
        }
    )
}

@Composable
private fun Modifier.optionalClickable(
    enabled: Boolean,
    onClick: () -> Unit
) = if (!enabled) this
else {
    val interactionSource = remember { MutableInteractionSource() }

    this.clickable(
        interactionSource = interactionSource,
        indication = ripple(bounded = false),
        onClick = onClick
    )
}

/**
 * Size of the rating star icon in RiderInfoBlock.
 */
private val iconSize = 14.dp
