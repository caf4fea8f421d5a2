/*
 * Renders the screen that shows how a courier order changed. A scaffold holds a back toolbar, a
 * bottom clear button and a scrolling column, and the column gets content only when the view state
 * carries order-change info. That content lists cost, distance, route points and an optional
 * comment, then ends in a map with gestures disabled whose camera is fitted to the route points
 * and polyline. Dialogs are drawn apart through HandleDialogs, and all actions go out through the
 * passed callbacks. The only state kept here is the scroll position and the saved camera position.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.change

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapUiSettings
import app.common.callbacks.ClearBackCallbacks
import components.BaseToolbar
import components.Divider
import app.ui.components.IconSettings
import app.ui.components.MainActionButton
import app.ui.components.Map
import app.ui.components.MarkerInfo
import app.ui.components.MapState
import app.ui.components.MessageDialog
import app.ui.components.MessageDialogItem
import app.ui.components.NavigationConfig
import app.ui.components.RoutePoint
import app.ui.components.RoutePointItem
import app.ui.components.SimpleText
import app.ui.components.SimpleTextItem
import app.ui.components.TitleValue
import app.ui.components.TitleValueItem
import localization.stringResource
import app.theme2.MapUtil
import resources.ColorRes
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import ui.theme.DriverTheme
import app.theme4.AppColors
import app.theme4.AppDimens
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.change.CourierOrderChangedInfoViewModel.DialogState
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.change.CourierOrderChangedInfoViewModel.ViewState

/**
 * The toolbar's back lambda is remembered per callbacks instance, so it is rebuilt only when a
 * different callbacks object arrives. The clear button stays visible in every view state.
 */
@Composable
internal fun CourierOrderChangedInfoScreen(viewState: ViewState, callbacks: ClearBackCallbacks) {
    Scaffold(
        backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
        topBar = {
            BaseToolbar(
                title = stringResource(StringResources.orderChangedTitle),
                navigationConfig = NavigationConfig(
                    callback = remember(callbacks) { { callbacks.onBackPressed() } }
                )
            )
        },
        bottomBar = {
            MainActionButton(
                text = stringResource(StringResources.clearButtonText),
                modifier = Modifier.padding(AppDimens.space12),
                onClick = callbacks.onClearClicked
            )
        }
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .height(IntrinsicSize.Max)
        ) {
            // For Default nothing is drawn, so the column stays empty under the toolbar while the
            // clear button still shows.
            when (viewState) {
                is ViewState.Default -> Unit
                is ViewState.OrderChangesInfo -> {
                    // The content is a ColumnScope extension so the map can use weight. The
                    // intrinsic max height on the enclosing scrolling column gives that weight a
                    // bounded height to share out.
                    CourierOrderChangedInfoContent(state = viewState)
                }
            }
        }
    }
}

/**
 * Draws the rows in order: header, cost, distance, route points, an optional comment and finally
 * the map, which takes whatever height is left.
 */
@Composable
private fun ColumnScope.CourierOrderChangedInfoContent(state: ViewState.OrderChangesInfo) {
    Divider(isVertical = false)
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundCard)
            .padding(horizontal = AppDimens.space22, vertical = AppDimens.space12),
        text = stringResource(StringResources.orderChangedHeader),
        color = DriverTheme.colorsLegacy.textOnCard,
        fontSize = AppDimens.titleTextSize
    )
    Divider(isVertical = false)
    // Cost is shown exactly as the state string holds it, with no formatting here.
    TitleValue(
        item = TitleValueItem(
            text = stringResource(StringResources.orderCostTitle),
            value = state.cost,
            valueColor = AppColors.redLight,
            minHeight = AppDimens.space44
        )
    )
    // The format resource receives two arguments, the distance first and then the localized unit
    // label. String.format applies the device's default locale.
    TitleValue(
        item = TitleValueItem(
            text = stringResource(StringResources.distanceTitle),
            value = String.format(stringResource(StringResources.distanceFormat), state.distance, stringResource(id = StringResources.distanceUnit)),
            valueColor = AppColors.redLight,
            minHeight = AppDimens.space44
        ),
        showDivider = true
    )
    // Route points share one card-coloured block with wide vertical padding, drawn in list order.
    Column(
        modifier = Modifier
            .background(DriverTheme.colorsLegacy.backgroundCard)
            .padding(vertical = AppDimens.space56Wide),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        state.routePoints.forEach { routePoint ->
            RoutePoint(
                item = routePoint,
                Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.space12)
            )
        }
    }
    // Comments that are empty or only whitespace are left out entirely.
    if (state.comment.isNotBlank()) {
        Comment(
            modifier = Modifier.padding(horizontal = AppDimens.space12, vertical = AppDimens.space4),
            text = state.comment
        )
    }
    // state.theme is passed into the parameter named pointIndex, which MapInfo forwards as the map
    // theme. The map is at least space210 tall and grows by weight into any spare height.
    MapInfo(
        state.routePoints,
        state.theme,
        state.polyline,
        modifier = Modifier
            .requiredHeightIn(AppDimens.space210)
            .weight(1f)
    )
}

/**
 * Shows a static map preview. The camera is positioned only by the effect below, because every
 * gesture and control is turned off.
 */
@Composable
private fun MapInfo(
    routePoints: List<RoutePointItem>,
    pointIndex: Int,
    polyline: List<LatLng>?,
    modifier: Modifier = Modifier
) {
    Box(modifier) {
        // The camera position is saved with its Saver, so it survives configuration changes until
        // the effect moves it again.
        val cameraPositionState =
            rememberSaveable(saver = CameraPositionState.Saver) { CameraPositionState() }

        // Fit the camera to all route points and the polyline
        LaunchedEffect(routePoints, polyline) {
            // The effect reruns whenever the route points or polyline change. At least one point
            // in total is needed for the builder to produce bounds.
            val builder = LatLngBounds.builder()
            routePoints.forEach { builder.include(it.location) }
            polyline?.forEach { builder.include(it) }
            // MAP_PADDING is the pixel inset kept between the fitted bounds and the map edges.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), MAP_PADDING)
            // move jumps straight to the new camera with no animation.
            cameraPositionState.move(cameraUpdate)
        }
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
                    zoomGesturesEnabled = false
                ),
                cameraPositionState = cameraPositionState,
                theme = pointIndex,
                polyline = polyline,
                markers = routePoints.getMarkers()
            )
        )
    }
}

/**
 * Shows the order comment as a text row with a small white-tinted comment icon on a card
 * background.
 */
@Composable
private fun Comment(text: String, modifier: Modifier = Modifier) {
    SimpleText(
        modifier = modifier,
        item = SimpleTextItem(
            text = text,
            textStyle = DriverTheme.typographyLegacy.bodyStyle,
            iconSettings = IconSettings(
                height = AppDimens.iconSmall,
                width = AppDimens.iconSmall
            ),
            drawableRes = DrawableIds.commentIcon,
            backgroundColor = DriverTheme.colorsLegacy.backgroundCard,
            drawableTint = AppColors.white
        )
    )
}

/**
 * This is composable only because it reads LocalContext.current. That context is needed to draw
 * each marker bitmap, which shows the point's pointIndex as its label in the point's marker
 * colour.
 */
@Composable
private fun List<RoutePointItem>.getMarkers(): List<MarkerInfo> {
    return this.map {
        MarkerInfo(
            position = it.location,
            bitmap = MapUtil.createLabelIcon(
                context = LocalContext.current,
                title = it.pointIndex.toString(),
                bgColorRes = it.mapMarkerColor,
                textColorRes = ColorRes.markerLabelText
            )
        )
    }
}

/**
 * A null state, or any state other than ReturningDescriptionDialog, shows no dialog.
 */
@Composable
internal fun HandleDialogs(state: DialogState?, onDialogClosed: () -> Unit) {
    when (state) {
        DialogState.ReturningDescriptionDialog -> ReturningDescriptionDialog(onDialogClosed)
        else -> Unit
    }
}

/**
 * The dialog's single button calls onDialogClosed. Closing it depends on the caller changing the
 * dialog state.
 */
@Composable
private fun ReturningDescriptionDialog(onDialogClosed: () -> Unit) {
    MessageDialog(
        item = MessageDialogItem(
            title = stringResource(StringResources.returningDescriptionTitle),
            description = stringResource(StringResources.returningDescriptionText)
        ),
        onButtonClick = onDialogClosed
    )
}

/**
 * This is a pixel padding used when fitting the camera to the route bounds.
 */
private const val MAP_PADDING: Int = 100
