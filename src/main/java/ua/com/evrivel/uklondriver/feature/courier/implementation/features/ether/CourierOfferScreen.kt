/*
 * Renders a courier order offer screen in Jetpack Compose and sends user actions back to the view
 * model. CourierOfferContent collects ScreenState from CourierOfferViewModel and passes it to
 * drawCourierOfferScreen. Taps are forwarded as CourierOrderIntent values through
 * viewModel::onEvent. The screen is a Scaffold: a toolbar with price, distance, recipients and a
 * decline action; a scrollable column of activity points, route points, buyout, bonus, comment and
 * a static map; and a bottom bar chosen by the OfferState subclass. The only state held in this
 * file is the scroll position and a saved map camera position.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import app.courier.title.Bonus
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapUiSettings
import app.ui.components.DriverComment
import app.ui.components.DriverCommentItem
import app.ui.components.DriverLabel
import app.ui.components.Map
import app.ui.components.MarkerInfo
import app.ui.components.MapState
import app.ui.components.PaymentItem
import app.ui.components.RoutePointItem
import app.ui.components.RoutePoint
import locale.stringResource
import app.money.MoneyAmount
import app.courier.navigation.getExpiredOfferActivityPointsWarning
import app.courier.navigation.getRemainingOfferActivityPoints
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import ui.theme.DriverTheme
import app.theme4.AppColors
import app.theme4.AppDimens

@Composable
fun CourierOfferContent(viewModel: CourierOfferViewModel) {
    // Delegating with `by` makes every new emission from the view model's state flow recompose the
    // screen and the dialog handler below.
    val screenState by viewModel.screenState.collectAsState()

    drawCourierOfferScreen(
        screenState = screenState,
        onEvent = viewModel::onEvent
    )
    // Dialogs are composed beside the screen rather than inside it. They read dialogState on every
    // recomposition, and their events go through the same onEvent as the screen's buttons.
    CourierOfferHandleDialogs(screenState.dialogState, viewModel::onEvent)
}

@Composable
private fun drawCourierOfferScreen(
    screenState: ScreenState,
    onEvent: (CourierOrderIntent) -> Unit
) {
    val colors = DriverTheme.colorsLegacy
    // The bottom bar is composed in exactly one of two places. While offerState.active is true it
    // sits in the Scaffold bottomBar slot, so the Scaffold's bottom padding reserves room for it.
    // Otherwise it is overlaid at the bottom of the content Box and slides in and out there.
    Scaffold(
        topBar = {
            drawToolbar(screenState = screenState, onEvent = onEvent)
        },
        bottomBar = {
            if (screenState.offerState.active) {
                drawBottomBar(screenState = screenState, onEvent = onEvent)
            }
        },
        backgroundColor = colors.backgroundMain
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = AppDimens.space8 + paddingValues.calculateTopPadding(),
                    start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                    end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                    bottom = paddingValues.calculateBottomPadding()
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The content is placed before the overlay so that the inactive-state bottom bar is
            // drawn on top of the map and list.
            drawContent(
                screenState = screenState,
            )
            // Visibility is the negation of the bottomBar slot condition above. Switching active
            // therefore moves the bar between the slot and this overlay, and never shows two
            // copies.
            AnimatedVisibility(
                modifier = Modifier.align(Alignment.BottomCenter),
                visible = !screenState.offerState.active,
                enter = slideInVertically { it },
                exit = slideOutVertically { it },
            ) {
                drawBottomBar(screenState = screenState, onEvent = onEvent)
            }
        }
    }
}

@Composable
private fun drawToolbar(
    screenState: ScreenState,
    onEvent: (CourierOrderIntent) -> Unit
) {
    val colors = DriverTheme.colorsLegacy
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = colors.backgroundCard
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title row with payment and distance appears only when orderCost is non-null. The
            // recipients subtitle row below is always shown.
            if (screenState.orderCost != null) {
                drawToolbarTitle(
                    payment = screenState.orderCost,
                    text = screenState.distance
                )
            }
            drawToolbarSubTitle(
                offerState = screenState.offerState,
                text = screenState.recipientsCount,
                onEvent = onEvent
            )
        }
    }
}

@Composable
private fun drawToolbarTitle(
    modifier: Modifier = Modifier,
    payment: PaymentItem,
    text: String,
) {
    val colors = DriverTheme.colorsLegacy
    val typography = DriverTheme.typographyLegacy
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppBarDefaults.ContentPadding)
            .height(AppDimens.space56),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The payment label and the distance chip are centred together as one group in a
        // fixed-height row of space56.
        DriverLabel(item = payment)
        Spacer(Modifier.width(AppDimens.space8))
        Row(
            modifier = Modifier
                .background(colors.backgroundMain, RoundedCornerShape(AppDimens.space4))
                .padding(AppDimens.space4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = colors.textOnMain,
                style = typography.mainStyle()
            )
        }
    }
}

@Composable
private fun drawToolbarSubTitle(
    offerState: ScreenState.OfferState,
    text: String,
    onEvent: (CourierOrderIntent) -> Unit
) {
    val typography = DriverTheme.typographyLegacy
    val colors = DriverTheme.colorsLegacy
    // IntrinsicSize.Min gives the row the height of its tallest child. This lets the fillMaxHeight
    // children, the icon group and the decline button, stretch to a shared height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(start = AppDimens.space10, end = AppDimens.space4),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppDimens.space8)
        ) {
            Icon(
                painter = painterResource(DrawableIds.icRecipients),
                contentDescription = null,
                tint = AppColors.green
            )
            Text(
                text = text,
                color = colors.textOnCard,
                maxLines = 1,
                style = typography.subtitleStyle(),
            )
        }
        // The decline action is visible only while the offer is active. Both the padded container
        // and the inner text send DeclineClicked, so taps in the space12 padding around the label
        // also decline.
        AnimatedVisibility(
            modifier = Modifier
                .clickable {
                    onEvent(CourierOrderIntent.DeclineClicked)
                }
                .fillMaxHeight()
                .padding(horizontal = AppDimens.space12, vertical = AppDimens.space12),
            visible = offerState.active,
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
        ) {
            Text(
                modifier = Modifier.clickable {
                   onEvent(CourierOrderIntent.DeclineClicked)
                },
                text = stringResource(StringResources.declineOffer),
                color = AppColors.green,
                maxLines = 1,
                style = typography.subtitleStyle(),
            )
        }
    }
}

@Composable
private fun drawBottomBar(screenState: ScreenState, onEvent: (CourierOrderIntent) -> Unit) {
    // contentKey uses the OfferState subclass, so a transition animates only when the kind of
    // state changes. Going from Remaining to Expired animates. Going from a Remaining with 5
    // seconds to one with 4 keeps the same key, so the countdown text updates in place without
    // re-running the animation.
    AnimatedContent(
        targetState = screenState.offerState,
        label = "courier.offer_screen.bottom_bar_animation",
        contentKey = { it::class }
    ) { offerState ->
        when (offerState) {
            is ScreenState.OfferState.Unspecified -> {
                // Unspecified draws an empty box with the same minimum height as the other bars.
                // This keeps the bar from collapsing while the offer state is not yet known.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppDimens.space10,
                            end = AppDimens.space10,
                            bottom = AppDimens.space10
                        )
                        .heightIn(min = AppDimens.space71)
                )
            }

            is ScreenState.OfferState.Remaining -> {
                // The pickup text and the deferred arrival time come from ScreenState rather than
                // from the OfferState. The button itself reads only remainingSeconds from the
                // offer.
                drawRemainingOffer(
                    offer = offerState,
                    pickup = screenState.toPickup,
                    deferred = screenState.deferredArrivalTime,
                    onEvent = onEvent,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            is ScreenState.OfferState.Cancelled -> {
                drawCancelledOffer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppDimens.space12, vertical = AppDimens.space10)
                        .heightIn(min = AppDimens.space71)
                )
            }

            is ScreenState.OfferState.Expired -> {
                drawExpiredOffer(
                    screenState = screenState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppDimens.space10)
                        .heightIn(min = AppDimens.space71)
                )
            }

            else -> {}
        }
    }
}

@Composable
private fun drawContent(screenState: ScreenState) {
    val colors = DriverTheme.colorsLegacy
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The activity points banner appears only for the Complete activity state. Other activity
        // states add nothing at the top of the list.
        screenState.activityState.let { state ->
            if (state is ScreenState.ActivityState.Complete) {
                drawCompletePoints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppDimens.space12, end = AppDimens.space12, bottom = AppDimens.space8
                        ),
                    complete = state
                )
            }
        }

        // One RoutePoint row is drawn per route point, in list order, each on the card background
        // colour.
        screenState.routePoints.forEach {
            RoutePoint(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .background(colors.backgroundCard)
                    .padding(horizontal = AppDimens.space12),
                item = it,
            )
        }
        screenState.buyout?.let {
            drawBuyout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.space12, vertical = AppDimens.space8),
                text = it
            )
        }
        // The bonus row is skipped when the amount is null and also when it is zero. The shown
        // value is formatted by formatByPolicy and paired with the screen's currency symbol.
        screenState.bonus?.let { amount ->
            if (!amount.isZero) {
                Bonus(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppDimens.space12, vertical = AppDimens.space8),
                    bonus = amount.formatByPolicy(),
                    currencySymbol = screenState.currencySymbol
                )
            }
        }
        screenState.comment?.let {
            DriverComment(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.space12, vertical = AppDimens.space8),
                item = DriverCommentItem(
                    title = stringResource(StringResources.comment),
                    comment = it
                )
            )
        }
        // The map is the last item in the column and gets a minimum height of space240. Route
        // points and polyline are passed in so that the camera can be fitted to them.
        drawMapInfo(
            modifier = Modifier
                .heightIn(min = AppDimens.space240)
                .weight(1F)
                .fillMaxWidth(),
            routePoints = screenState.routePoints,
            polyline = screenState.polyline,
            theme = screenState.theme,
            markers = screenState.markers
        )
    }
}

@Composable
private fun drawRemainingOffer(
    offer: ScreenState.OfferState.Remaining,
    pickup: String?,
    deferred: String?,
    onEvent: (CourierOrderIntent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Pickup or deferred timing is placed above the accept button. drawPickupInfo decides
        // which of the two texts, if either, is shown.
        drawPickupInfo(modifier = Modifier.fillMaxWidth(), title = pickup, subtitle = deferred)
        val buttonModifier = Modifier
            .padding(start = AppDimens.space10, end = AppDimens.space10, bottom = AppDimens.space10)
            .heightIn(min = AppDimens.space71)
        drawAcceptOfferButton(
            modifier = buttonModifier,
            onClick = { onEvent(CourierOrderIntent.AcceptClicked) },
            offerState = offer
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun drawAcceptOfferButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    offerState: ScreenState.OfferState.Remaining
) {
    val typography = DriverTheme.typographyLegacy
    // The whole green card is the click target, and every tap sends AcceptClicked through onEvent.
    Card(
        modifier = modifier,
        onClick = onClick,
        shape = RoundedCornerShape(size = with(AppDimens) { space8Alt }),
        backgroundColor = AppColors.green,
        elevation = with(AppDimens) { space4Alt }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.space4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .weight(1F)
                    .padding(horizontal = AppDimens.space12),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(StringResources.acceptOffer),
                    color = AppColors.white,
                    style = typography.titleStyle()
                )
                Text(
                    text = stringResource(StringResources.acceptOfferHint),
                    color = AppColors.white,
                    style = typography.captionStyle()
                )
            }
            Box(
                modifier = Modifier.padding(end = AppDimens.space12),
                contentAlignment = Alignment.Center
            ) {
                // No progress value is passed, so the indicator spins indeterminately. The actual
                // countdown is the remainingSeconds number centred on top of it.
                CircularProgressIndicator(
                    color = AppColors.white
                )
                Text(
                    text = offerState.remainingSeconds.toString(),
                    color = AppColors.white,
                    style = typography.captionStyle()
                )
            }
        }
    }
}

@Composable
private fun drawPickupInfo(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?
) {
    val colors = DriverTheme.colorsLegacy
    // The deferred subtitle takes precedence over the pickup title. With a subtitle, the row gets
    // a green background, grey500 content and a trailing space10 spacer. With only a title, the
    // row uses the default green tint and no background. When both are null, nothing is drawn.
    if (subtitle != null) {
        drawTimeInfo(
            modifier = modifier
                .background(AppColors.green)
                .padding(horizontal = AppDimens.space10, vertical = AppDimens.space8),
            text = subtitle,
            color = AppColors.grey500
        )
        Spacer(Modifier.height(AppDimens.space10))
    } else if (title != null) {
        drawTimeInfo(
            modifier = modifier.padding(horizontal = AppDimens.space10, vertical = AppDimens.space8),
            text = title,
        )
    }
}

/**
 * The color parameter tints both the clock icon and the text, and defaults to green.
 */
@Composable
private fun drawTimeInfo(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = AppColors.green
) {
    val typography = DriverTheme.typographyLegacy
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Icon(
            painter = painterResource(DrawableIds.icTime),
            contentDescription = null,
            tint = color
        )
        Spacer(Modifier.width(AppDimens.space8))
        Text(
            text = text,
            color = color,
            maxLines = 1,
            style = typography.mainStyle(),
        )
    }
}

@Composable
private fun drawCompletePoints(
    modifier: Modifier = Modifier,
    complete: ScreenState.ActivityState.Complete,
) {
    val context = LocalContext.current
    val colors = DriverTheme.colorsLegacy
    val typography = DriverTheme.typographyLegacy
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.space8)
    ) {
        // Color.Unspecified leaves the icon's own colours untinted.
        Icon(
            painter = painterResource(DrawableIds.icActivityPoints),
            contentDescription = null,
            tint = Color.Unspecified
        )

        // The label text is built by getRemainingOfferActivityPoints from the points carried in
        // the Complete state.
        Text(
            text = getRemainingOfferActivityPoints(context, points = complete.points),
            color = colors.textOnMain,
            maxLines = 1,
            style = typography.mainStyle(),
        )
    }
}

@Composable
private fun drawExpiredOffer(
    modifier: Modifier = Modifier,
    screenState: ScreenState
) {
    val context = LocalContext.current
    val colors = DriverTheme.colorsLegacy
    val typography = DriverTheme.typographyLegacy
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(StringResources.offerExpired),
            style = typography.mainStyle()
        )

        // A Reject activity state replaces the generic expiry description with a warning built
        // from its points. Every other activity state shows the plain description.
        screenState.activityState.let {
            if (it is ScreenState.ActivityState.Reject) {
                Text(
                    modifier = Modifier.padding(vertical = AppDimens.space10),
                    text = getExpiredOfferActivityPointsWarning(context, it.points),
                    color = colors.textOnMain,
                    style = typography.captionStyle()
                )
            } else {
                Text(
                    modifier = Modifier.padding(vertical = AppDimens.space10),
                    text = stringResource(StringResources.offerExpiredDescription),
                    style = typography.captionStyle()
                )
            }
        }
    }
}

@Composable
private fun drawCancelledOffer(modifier: Modifier = Modifier) {
    val colors = DriverTheme.colorsLegacy
    val typography = DriverTheme.typographyLegacy
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The cancelled message is a title plus a caption, aligned to the start, unlike the
        // centred expired message.
        Text(
            text = stringResource(StringResources.offerCancelled),
            style = typography.mainStyle()
        )

        Text(
            modifier = Modifier.padding(vertical = AppDimens.space10),
            text = stringResource(StringResources.offerCancelledDescription),
            color = colors.textOnMain,
            style = typography.captionStyle()
        )
    }
}

@Composable
private fun drawBuyout(
    modifier: Modifier,
    text: String
) {
    val colors = DriverTheme.colorsLegacy
    val typography = DriverTheme.typographyLegacy
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.space8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The buyout icon is tinted with the same colour as its text, and the text is limited to
        // one line.
        Icon(
            painter = painterResource(DrawableIds.icBuyout),
            contentDescription = null,
            tint = colors.textOnMain
        )
        Text(
            text = text,
            color = colors.textOnMain,
            maxLines = 1,
            style = typography.mainStyle(),
        )
    }
}

@Composable
private fun drawMapInfo(
    modifier: Modifier = Modifier,
    routePoints: List<RoutePointItem>,
    polyline: List<LatLng>?,
    theme: Int?,
    markers: List<MarkerInfo>
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // rememberSaveable with CameraPositionState.Saver keeps the camera position across
        // recreation, such as a configuration change. Without the Saver, the position would reset
        // to the default camera.
        val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
            CameraPositionState()
        }
        // Fit the camera to all route points and the polyline
        LaunchedEffect(routePoints, polyline) {
            // LatLngBounds.Builder.build throws when nothing was included, so the camera is only
            // moved when there is at least one route point or polyline point. When both are empty,
            // the camera keeps its current position.
            if (routePoints.isNotEmpty() || !polyline.isNullOrEmpty()) {
                val latLongBoundsBuilder = LatLngBounds.Builder()
                routePoints.forEach {
                    latLongBoundsBuilder.include(it.location)
                }
                polyline?.forEach {
                    latLongBoundsBuilder.include(it)
                }
                // move applies the update at once, without animation. The value 100 is the padding
                // in pixels kept between the bounds and the map edges.
                cameraPositionState.move(
                    CameraUpdateFactory.newLatLngBounds(
                        latLongBoundsBuilder.build(), 100
                    )
                )
            }
        }
        Map(
            state = MapState(
                mapUiSettings = MapUiSettings(
                    zoomControlsEnabled = false,
                    myLocationButtonEnabled = false,
                    compassEnabled = false,
                    rotationGesturesEnabled = false,
                    scrollGesturesEnabled = false,
                    scrollGesturesEnabledDuringRotateOrZoom = false,
                    zoomGesturesEnabled = false,
                    tiltGesturesEnabled = false,
                ),
                cameraPositionState = cameraPositionState,
                theme = theme,
                polyline = polyline,
                markers = markers
            )
        )
    }
}
