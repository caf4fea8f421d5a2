/*
 * Renders the deferred-order confirmation screen in Compose. It shows a scrolling list of order
 * details, a static map fitted to the route, and a footer panel and bottom bar that both switch on
 * screenState.isTimeIsUp. The composables keep no business state: every user action leaves through
 * the single onEvent callback as a ScreenEvent, and what is shown changes only when the caller
 * passes a new ScreenState. Confirmation runs through a swipe slider: SwipeableButton emits a
 * synthetic drag stop on an interaction source owned by BottomBar, which collects it and sends
 * ConfirmDeferredOrder. The refuse dialog and the error dialog in HandleDialogs are likewise shown
 * purely from state.
 */
package ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.ripple
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import components.AppBar
import components.AppDivider
import app.ui.components.Map
import app.ui.components.MapState
import app.ui.components.MarkerInfo
import app.ui.components.MessageDialog
import app.ui.components.MessageDialogItem
import app.ui.components.NavigationConfig
import components.RequestDialog
import app.ui.components.RequestDialogItem
import app.ui.components.RoutePoint
import app.ui.components.RoutePointItem
import app.ui.components.TitleValue
import app.ui.components.TitleValueItem
import app.support2.DateTimeUtils
import ui.theme.DriverTheme
import courier.main.animation.DialogColorSchema
import app.common.DateFormatter
import java.util.Locale
import kotlin.math.roundToInt
import locale.stringResource
import app.theme2.MapUtil
import my.ScreenState
import app.theme4.AppColors
import app.theme4.AppDimens
import app.theme4.LegacyTypography
import ua.com.evrivel.uklondriver.R

/**
 * Stateless entry composable that reads everything from screenState. The app bar's navigation
 * callback sends ScreenEvent.Finish, the same event the time-is-up button in BottomBar sends.
 */
@Composable
fun DeferredOrderConfirmationScreen(
    screenState: ScreenState,
    onEvent: (ScreenEvent) -> Unit,
) {
    // Main background colour behind all content; each detail row paints backgroundCard over it, so
    // the thin gaps and dividers between rows show this colour.
    val backgroundColor = DriverTheme.colorsLegacy.backgroundMain

    // The Scaffold reserves space for the app bar and the bottom bar, and its paddingValues are
    // applied to the content column so the last rows are not hidden under the slider.
    Scaffold(
        topBar = {
                AppBar(
                    title = stringResource(id = R.string.deferred_order_confirmation_screen_toolbar_title),
                    navigationConfig = NavigationConfig(callback = { onEvent(ScreenEvent.Finish) }),
                )
        },
        bottomBar = {
            BottomBar(
                screenState = screenState,
                onEvent = onEvent,
            )
        },
        backgroundColor = backgroundColor,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .height(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header card with the order-type label on the left and, while time remains, a cancel
            // link pushed to the right by SpaceBetween.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DriverTheme.colorsLegacy.backgroundCard)
                    .padding(
                        start = AppDimens.space16,
                        top = AppDimens.space16,
                        end = AppDimens.space16,
                        bottom = AppDimens.space16,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.order_request_view_deferred_order),
                    modifier = Modifier,
                    color = DriverTheme.colorsLegacy.textOnMain,
                    style = LegacyTypography.mainStyle,
                )
                // The cancel link disappears once time is up. Tapping it only sends
                // RefuseDeferredOrder; the confirmation dialog appears only when the resulting
                // state has isRefusing set, which is checked at the end of this function.
                if (!screenState.isTimeIsUp) {
                    // Remembered so the same interaction source, and with it the ripple's press
                    // state, survives recompositions of this row.
                    val source = remember { MutableInteractionSource() }
                    val indication = ripple()
                    Text(
                        text = stringResource(R.string.cancel_deferred_order),
                        color = AppColors.green,
                        style = LegacyTypography.mainStyle,
                        modifier = Modifier.clickable(
                            interactionSource = source,
                            indication = indication,
                            onClick = { onEvent(ScreenEvent.RefuseDeferredOrder) }
                        )
                    )
                }
            }

            AppDivider(withPadding = false)

            // The pickup time is formatted with DateFormatter.formatTime. PickupTimePanel formats
            // the same value through DateTimeUtils, so the two texts can differ in form.
            TitleValue(
                title = TitleValueItem(
                    text = stringResource(id = R.string.deferred_order_confirmation_screen_start_time),
                    value = DateFormatter.formatTime(screenState.pickupTime),
                    valueColor = DriverTheme.colorsLegacy.textOnCard,
                    minHeight = AppDimens.space56
                )
            )

            AppDivider(withPadding = false)

            // The distance is shown exactly as screenState.distance supplies it, with no
            // formatting done here.
            TitleValue(
                title = TitleValueItem(
                    text = stringResource(id = R.string.order_request_text_view_ride_distance),
                    value = screenState.distance,
                    valueColor = DriverTheme.colorsLegacy.textOnCard,
                    minHeight = AppDimens.space56
                )
            )

            AppDivider(withPadding = false)

            // The payment row uses the same 56dp minimum height as the TitleValue rows above it,
            // so all detail rows line up visually.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = AppDimens.space56)
                    .background(DriverTheme.colorsLegacy.backgroundCard)
                    .padding(
                        horizontal = AppDimens.space16,
                        vertical = AppDimens.space8
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.ad_post_payment_type),
                    color = DriverTheme.colorsLegacy.textOnCard,
                    fontSize = AppDimens.textSize16,
                )
                Row(
                    modifier = Modifier.wrapContentSize()
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_cash),
                        contentDescription = "",
                        modifier = Modifier.size(AppDimens.space24)
                    )
                    Spacer(modifier = Modifier.width(AppDimens.space4))
                    // The order_cost template receives the cost as its first argument and the
                    // currency label as its second. This call uses the default locale, whereas the
                    // slider text below passes Locale.US.
                    Text(
                        text = String.format(
                            stringResource(R.string.order_cost),
                            screenState.cost,
                            stringResource(R.string.currency_uah)
                        ),
                        color = DriverTheme.colorsLegacy.textOnCard,
                        fontSize = AppDimens.textSize16,
                        textAlign = TextAlign.End,
                    )
                }
            }

            AppDivider(withPadding = false)

            // Route points are drawn in list order inside one card. Each row is measured at its
            // minimum intrinsic height, so that row's children can share a single height.
            Column(
                modifier = Modifier
                    .background(DriverTheme.colorsLegacy.backgroundCard)
                    .padding(vertical = AppDimens.space4)
            ) {
                screenState.routePoints.forEach { it ->
                    RoutePoint(
                        item = it,
                        modifier = Modifier
                            .height(IntrinsicSize.Min)
                            .fillMaxWidth()
                            .padding(horizontal = AppDimens.space16),
                    )
                }
            }

            // Copied to a local val so the non-null smart cast after the isNullOrEmpty check
            // applies. Both null and an empty string skip the comment bubble entirely.
            val comment = screenState.comment
            if (!comment.isNullOrEmpty()) {
                // Modifier order matters here. The first padding insets the bubble inside the card
                // background; the border and the grey fill then share a shape with a square
                // top-start corner; the last padding spaces the text inside the bubble.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(DriverTheme.colorsLegacy.backgroundCard)
                        .padding(horizontal = AppDimens.space16, vertical = AppDimens.space8)
                        .border(
                            width = AppDimens.space1,
                            color = DriverTheme.colorsLegacy.backgroundNavBar,
                            shape = RoundedCornerShape(
                                topEnd = AppDimens.space16,
                                bottomEnd = AppDimens.space16,
                                bottomStart = AppDimens.space16,
                            ),
                        )
                        .background(
                            AppColors.grey50,
                            RoundedCornerShape(
                                topEnd = AppDimens.space16,
                                bottomEnd = AppDimens.space16,
                                bottomStart = AppDimens.space16,
                            ),
                        )
                        .padding(AppDimens.space16)
                ) {
                    Row {
                        Image(
                            painter = painterResource(id = R.drawable.ic_comment),
                            contentDescription = null,
                            modifier = Modifier.size(AppDimens.space24),
                            colorFilter = ColorFilter.tint(AppColors.green)
                        )
                        Text(
                            text = stringResource(id = R.string.order_request_comment_header),
                            modifier = Modifier.padding(horizontal = AppDimens.space8),
                            color = AppColors.green,
                            style = DriverTheme.typographyLegacy.captionStyle,
                        )
                    }
                    Spacer(modifier = Modifier.height(AppDimens.space8))
                    Text(
                        text = comment,
                        modifier = Modifier,
                        color = DriverTheme.colorsLegacy.textOnNavBar,
                        style = DriverTheme.typographyLegacy.mainStyle,
                    )
                }
            }

            // weight(1f) gives the map the height left over in the column. Because the column is
            // sized with IntrinsicSize.Max, that share stays finite even though the column
            // scrolls.
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Remembered so camera moves made by the effect below persist across
                // recompositions; until the effect runs, the camera stays at its default position.
                val cameraPositionState = rememberCameraPositionState()
                // LatLngBounds.Builder.build throws when no point was included, so with an empty
                // route no effect is launched and the camera keeps its default position.
                if (screenState.routePoints.isNotEmpty()) {
                    val routePadding = MapUtil.calculatePaddings()
                    // Fit the camera to the route whenever the points or the polyline change
                    LaunchedEffect(screenState.routePoints, screenState.polyline) {
                        // The bounds are the smallest box covering every route point. For example,
                        // two stops produce a box with those stops at opposite corners, which
                        // newLatLngBounds then fits with routePadding pixels of margin on each
                        // side.
                        val bounds = LatLngBounds.builder().apply {
                            screenState.routePoints.forEach { include(it.location) }
                        }.build()
                        cameraPositionState.move(CameraUpdateFactory.newLatLngBounds(bounds, routePadding))
                    }
                }
                // Every gesture and control is turned off, so the map acts as a static preview of
                // the route. Markers are rebuilt from routePoints on each composition through
                // getMarkers.
                Map(
                    state = MapState(
                        mapUiSettings = MapUiSettings(
                            compassEnabled = false,
                            myLocationButtonEnabled = false,
                            rotationGesturesEnabled = false,
                            scrollGesturesEnabled = false,
                            scrollGesturesEnabledDuringRotateOrZoom = false,
                            tiltGesturesEnabled = false,
                            zoomControlsEnabled = false,
                            zoomGesturesEnabled = false,
                        ),
                        cameraPositionState = cameraPositionState,
                        theme = screenState.theme,
                        polyline = screenState.polyline,
                        markers = getMarkers(screenState.routePoints),
                        defaultPolylineColor = AppColors.green,
                    ),
                )
            }

            // The footer panel mirrors BottomBar: time is up gives the explanation panel,
            // otherwise the banner with the pickup time.
            if (screenState.isTimeIsUp) {
                TimeIsUpPanel()
            } else {
                PickupTimePanel(screenState)
            }
        }
    }

    // Drawn after the Scaffold so the dialog overlays the whole screen. It stays up for as long as
    // isRefusing remains true.
    if (screenState.isRefusing) {
        RefuseDialog(onEvent)
    }
}

/**
 * Chooses between a plain finish button and the confirmation slider, depending on isTimeIsUp.
 */
@Composable
private fun BottomBar(
    screenState: ScreenState,
    onEvent: (ScreenEvent) -> Unit,
) {
    // Once time is up, confirmation is no longer offered, and the full-width button only sends
    // Finish.
    if (screenState.isTimeIsUp) {
        val source = remember { MutableInteractionSource() }
        val indication = ripple()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = AppDimens.space48)
                .background(AppColors.green)
                .clickable(
                    interactionSource = source,
                    indication = indication
                ) { onEvent(ScreenEvent.Finish) },
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(R.string.order_request_view_finish),
                color = AppColors.white,
                fontSize = AppDimens.titleTextSize,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    } else {
        // Owned here and passed down to SwipeableButton. It is the channel the slider uses to
        // signal confirmation, and the collector above it is keyed on this same instance.
        val interactionSource = remember { MutableInteractionSource() }

        // Handle drag stop
        LaunchedEffect(interactionSource) {
            // This collect suspends for as long as the effect lives, and it is restarted only if a
            // different interaction source is remembered. SwipeableButton emits a drag stop on this
            // source once the slider has settled on the confirm anchor.
            interactionSource.interactions.collect { interaction ->
                if (interaction is DragInteraction.Stop) {
                    // Sent only when the slider reports that it settled on the confirm anchor.
                    onEvent(ScreenEvent.ConfirmDeferredOrder)
                }
            }
        }

        // The slider receives screenState only to build its labels; it reports confirmation solely
        // through interactionSource.
        SwipeableButton(
            screenState = screenState,
            source = interactionSource,
        )
    }
}

/**
 * A full-width swipe-to-confirm control: a green thumb row slides right over a darker track, and
 * settling at the far end triggers confirmation.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SwipeableButton(
    screenState: ScreenState,
    source: MutableInteractionSource,
) {
    // State 0 is the resting position and state 1 is confirmed. Nothing in this code resets it to
    // 0, so once confirmed the thumb stays at the end.
    val state = rememberSwipeableState(0)
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val screenWidthPx = with(LocalDensity.current) { screenWidth.toPx() }
    // Two anchors are used: offset 0 maps to state 0, and an offset of the full screen width in
    // pixels maps to state 1. For example, a 360dp screen at density 3 gives 1080px.
    val anchors = mapOf(0f to 0, screenWidthPx to 1)
    // A separate source is given to swipeable so that real drag start and stop events never reach
    // BottomBar's collector. Only the synthetic emission below does, and releasing the thumb
    // midway therefore confirms nothing.
    val dragSource = remember { MutableInteractionSource() }
    // Keyed on currentValue, so the effect reruns each time the swipe state settles. It emits only
    // when the value is 1, wrapping a fresh Start in the Stop because a Stop must reference a
    // Start.
    LaunchedEffect(state.currentValue) {
        if (state.currentValue == 1) {
            source.emit(DragInteraction.Stop(DragInteraction.Start()))
        }
    }

    // The outer Box is the track: its deep-green background shows wherever the thumb has moved
    // away, and swipeable sits here so a drag anywhere across the width moves the thumb.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = AppDimens.space48)
            .swipeable(
                state = state,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                interactionSource = dragSource,
                thresholds = { _, _ -> FractionalThreshold(0.5f) }
            )
            .background(AppColors.greenDeep)
    ) {
        // The thumb row is exactly screen-width wide and shifted right by the swipe offset. offset
        // comes before width and background, so the green fill moves together with the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = AppDimens.space48)
                .offset {
                    // The offset lambda is read during layout, so dragging moves the thumb without
                    // recomposing this function. The float pixel offset is rounded to whole
                    // pixels, for example 540.6 becomes 541.
                    IntOffset(state.offset.value.roundToInt(), 0)
                }
                .width(screenWidth)
                .background(AppColors.green),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "",
                modifier = Modifier.padding(
                    horizontal = AppDimens.space32,
                    vertical = AppDimens.space20
                )
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(AppDimens.space24)
            ) {
                // Built with Locale.US from the ride-time label and the formatted confirmation
                // deadline taken from confirmationTimeoutAt, not from the pickup time.
                val startTime = String.format(
                    Locale.US,
                    stringResource(R.string.confirm_order_text_start_time),
                    stringResource(R.string.order_request_text_view_ride_time),
                    DateFormatter.formatTime(screenState.confirmationTimeoutAt)
                )
                // The headline passes the confirm label as the first argument of the order_cost
                // template and the startTime text as the second.
                Text(
                    text = String.format(
                        Locale.US,
                        stringResource(R.string.order_cost),
                        stringResource(R.string.confirm_order),
                        startTime
                    ),
                    color = AppColors.white,
                    style = DriverTheme.typographyLegacy.titleStyle,
                )
                Text(
                    text = stringResource(R.string.deferred_order_confirmation_slider_text),
                    color = AppColors.white,
                    style = DriverTheme.typographyLegacy.captionStyle,
                )
            }
        }
    }
}

/**
 * A warning-coloured banner centred across the width, showing when the order's pickup time is.
 */
@Composable
private fun PickupTimePanel(
    screenState: ScreenState,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundWarning)
            .padding(vertical = AppDimens.space24)
    ) {
        // Two spans share the grey800 colour and differ only in weight: the label and ": " are
        // drawn in regular weight, the date in medium. The builder and withStyle are inline, so
        // calling stringResource inside them still happens during composition.
        val annotatedString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = AppColors.grey800,
                )
            ) {
                append(stringResource(R.string.pickuptime_available_on))
                append(": ")
            }
            withStyle(
                style = SpanStyle(
                    color = AppColors.grey800,
                    fontWeight = FontWeight.Medium,
                )
            ) {
                // The date text comes from DateTimeUtils.getDateFormattedBasedOnDayForDeferred
                // applied to pickupTime.
                append(DateTimeUtils.getDateFormattedBasedOnDayForDeferred(screenState.pickupTime))
            }
        }

        // wrapContentWidth together with Center alignment keeps the icon and text grouped in the
        // middle of the banner rather than stretched across it.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.Center),
            verticalAlignment = Alignment.Top
        ) {
            // The clock icon is tinted to the same grey800 as the text and centred vertically
            // against it.
            Image(
                painter = painterResource(id = R.drawable.ic_circle_time),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = AppDimens.space4)
                    .align(Alignment.CenterVertically)
                    .size(AppDimens.space16),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(AppColors.grey800)
            )
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = annotatedString,
                color = AppColors.grey800,
                style = LegacyTypography.bodyStyle,
            )
        }
    }
}

/**
 * A parameterless panel with a fixed title and description. It is shown in place of
 * PickupTimePanel once isTimeIsUp is set.
 */
@Composable
private fun TimeIsUpPanel() {
    Column(
        modifier = Modifier
            .background(DriverTheme.colorsLegacy.backgroundCard)
            .padding(
                start = AppDimens.space16,
                top = AppDimens.space20,
                end = AppDimens.space16,
                bottom = AppDimens.space8
            ),
        verticalArrangement = Arrangement.spacedBy(AppDimens.space4),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.deferred_order_confirmation_time_is_up_title),
            modifier = Modifier,
            color = DriverTheme.colorsLegacy.textOnNavBar,
            style = LegacyTypography.mainStyle,
        )
        Text(
            text = stringResource(R.string.deferred_order_confirmation_time_is_up_description),
            modifier = Modifier,
            color = DriverTheme.colorsLegacy.textOnNavBar,
            style = LegacyTypography.captionStyle,
        )
    }
}

/**
 * The positive button sends ConfirmRefuseDeferredOrder and the negative one sends
 * DismissRefuseDeferredOrderDialog. Neither closes the dialog directly; it goes away only when the
 * caller clears isRefusing.
 */
@Composable
private fun RefuseDialog(
    onEvent: (ScreenEvent) -> Unit,
) {
    val dialogItem = RequestDialogItem(
        title = stringResource(R.string.deferred_order_confirmation_reject_deferred_order_title),
        description = stringResource(R.string.deferred_order_confirmation_reject_deferredorder_description),
        drawableResId = R.drawable.ic_warning,
        drawableTint = AppColors.redLight,
        positiveButtonText = stringResource(R.string.reject),
        negativeButtonText = stringResource(R.string.cancel),
    )

    RequestDialog(
        item = dialogItem,
        colorSchema = DialogColorSchema.RED,
        onPositiveClick = { onEvent(ScreenEvent.ConfirmRefuseDeferredOrder) },
        onNegativeClick = { onEvent(ScreenEvent.DismissRefuseDeferredOrderDialog) },
    )
}

@Composable
private fun getMarkers(routePoints: List<RoutePointItem>): List<MarkerInfo> {
    return routePoints.map { routePoint ->
        MarkerInfo(
            position = routePoint.location,
            bitmap = MapUtil.createLabelIcon(
                context = LocalContext.current,
                title = routePoint.pointIndex.toString(),
                bgColorRes = routePoint.mapMarkerColor,
                textColorRes = R.color.white
            )
        )
    }
}

/**
 * Only ScreenError.CommonError produces a dialog; null and every other value render nothing.
 */
@Composable
fun HandleDialogs(
    dialogState: ScreenError?,
    onEvent: (ScreenEvent) -> Unit
) {
    when (dialogState) {
        ScreenError.CommonError -> {
            val messageDialog = MessageDialogItem(
                title = stringResource(R.string.deferred_order_confirmation_error_title),
                description = stringResource(R.string.problem_while_fetching_deferred_order_data_try_again),
                colorSchema = DialogColorSchema.RED,
                buttonText = stringResource(R.string.ok),
            )
            // The OK button sends CommonDialogOkClicked. The dialog remains on screen until the
            // caller passes a different dialogState.
            MessageDialog(
                item = messageDialog,
                onButtonClick = { onEvent(ScreenEvent.CommonDialogOkClicked) }
            )
        }

        else -> Unit
    }
}
