/*
 * Draws the screen that shows how a delivery order changed. A Scaffold holds a toolbar whose back
 * action goes to Callbacks, a bottom clear button, and a scrolling column. The column shows price
 * and distance rows, then, only once a state is present, the route points and a static map fitted
 * to them. HandleDialogs picks a dialog from an OrderChangeDescription on its own. getMarkers
 * turns route points into numbered markers for that map.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.change

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.delivery.changes.Callbacks
import app.delivery.changes.DeliveryOrderChangesInfoState
import app.theme4.AppColors
import app.theme4.AppDimens
import components.BaseToolbar
import components.Divider
import app.ui.components.MainActionButton
import app.ui.components.Map
import app.ui.components.MapState
import app.ui.components.MarkerInfo
import app.ui.components.MessageDialogItem
import app.ui.components.NavigationConfig
import app.ui.components.RoutePoint
import app.ui.components.RoutePointItem
import app.ui.components.TitleValue
import app.ui.components.TitleValueItem
import components.showMessageDialog
import app.theme2.MapUtil
import locale.stringResource
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapUiSettings

/**
 * A null state still draws the toolbar, the clear button, the header and both value rows, but
 * leaves the route list and the map out; the only outputs are the back and clear callbacks.
 */
@Composable
internal fun DeliveryOrderChangedInfoScreen(
    state: DeliveryOrderChangesInfoState?,
    callbacks: Callbacks
) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.orders_change_title),
                navigationConfig = NavigationConfig(
                    callback = { callbacks.onBackPressed() }
                )
            )
        },
        bottomBar = {
            MainActionButton(
                stringResource(R.string.common_clear),
                modifier = Modifier.padding(AppDimens.space12)
            ) { callbacks.onClearClicked() }
        },
        backgroundColor = DriverTheme.colors.backgroundMain
    ) { paddingValues ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .height(IntrinsicSize.Max)
        ) {
            // Full-width dividers above and below frame the header text as a card strip across the
            // whole width.
            Divider(withPadding = false)

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DriverTheme.colors.backgroundCard)
                    .padding(
                        horizontal = AppDimens.space22,
                        vertical = AppDimens.space12,
                    ),
                text = stringResource(R.string.orders_rate_calculator_title),
                color = DriverTheme.colors.textOnMain,
                fontSize = AppDimens.titleTextSize,
            )

            Divider(withPadding = false)

            // The cost string is passed through as the state holds it, with no formatting here;
            // the red colour and minimum height match the distance row below.
            TitleValue(
                item = TitleValueItem(
                    text = stringResource(R.string.common_prompt_price),
                    value = state?.cost,
                    valueColor = AppColors.redLight,
                    minHeight = AppDimens.space44
                )
            )

            // Like the price row, this row gets a null value while state is
            // null.
            TitleValue(
                item = TitleValueItem(
                    text = stringResource(R.string.common_longRoute),
                    value = state?.distance?.let { distance ->
                        String.format(
                            stringResource(R.string.common_length_format),
                            distance,
                            stringResource(R.string.common_km)
                        )
                    },
                    valueColor = AppColors.redLight,
                    minHeight = AppDimens.space44
                ),
                showDivider = true
            )

            // The route list and the map are composed only for a non-null state, and the value
            // that also returns is not used.
            state?.also { changesInfoItem ->
                Column(
                    modifier = Modifier
                        .background(DriverTheme.colors.backgroundCard)
                        .padding(vertical = AppDimens.space4)
                ) {
                    // Route points are drawn one row each, in list order; an empty list leaves an
                    // empty card column above the map.
                    changesInfoItem.routePoints.forEach { route ->
                        RoutePoint(
                            route,
                            modifier = Modifier
                                .height(IntrinsicSize.Min)
                                .fillMaxWidth()
                                .padding(horizontal = AppDimens.space12)
                        )

                    }
                }

                // The parent column's IntrinsicSize.Max height gives this scrolling column a
                // finite height, so weight(1f) lets the map take the height left over, but never
                // less than space210.
                Box(
                    Modifier.defaultMinSize(minHeight = AppDimens.space210).weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // CameraPositionState.Saver lets the camera position survive configuration
                    // changes and restored state, instead of being rebuilt each time.
                    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
                        CameraPositionState()
                    }

                    // Fit the camera to all route points and the polyline.
                    LaunchedEffect(changesInfoItem.routePoints, changesInfoItem.polyline) {
                        // Because of its keys, the effect runs again only when routePoints or
                        // polyline change. The builder's build needs at least one included point,
                        // so the route points and the polyline together must give one.
                        LatLngBounds.Builder().apply {
                            changesInfoItem.routePoints.forEach { include(it.location) }
                            // A null polyline adds nothing, so the bounds then come from the route
                            // points alone.
                            changesInfoItem.polyline?.forEach(this::include)
                        }.build().let { bounds ->
                            cameraPositionState.move(update = CameraUpdateFactory.newLatLngBounds(bounds, 100))
                        }
                    }

                    // With every gesture and control turned off, the map cannot be moved by the
                    // user; only the fitting effect above sets the camera.
                    Map(
                        state = MapState(
                            mapUiSettings = MapUiSettings(
                                compassEnabled = false,
                                myLocationButtonEnabled = false,
                                rotationGesturesEnabled = false,
                                scrollGesturesEnabledDuringRotateOrZoom = false,
                                tiltGesturesEnabled = false,
                                zoomControlsEnabled = false,
                                zoomGesturesEnabled = false,
                            ),
                            cameraPositionState = cameraPositionState,
                            theme = changesInfoItem.theme,
                            markers = changesInfoItem.routePoints.getMarkers(),
                            polyline = changesInfoItem.polyline,
                        )
                    )
                }
            }
        }
    }
}

/**
 * Only ReturningDescription opens a dialog; null and any other description show nothing, and
 * onDialogClosed is passed to the dialog unchanged.
 */
@Composable
fun HandleDialogs(description: OrderChangeDescription?, onDialogClosed: () -> Unit) {
    when {
        description == OrderChangeDescription.ReturningDescription ->
            ReturningDescriptionDialog(onDialogClosed = onDialogClosed)
    }
}

@Composable
private fun ReturningDescriptionDialog(onDialogClosed: () -> Unit) {
    // The dialog is requested during composition, so it stays tied to HandleDialogs being composed
    // with a ReturningDescription.
    showMessageDialog(
        item = MessageDialogItem(
            title = stringResource(R.string.common_attention),
            description = stringResource(R.string.common_returning_toast),
        ),
        onDialogClosed = onDialogClosed
    )
}

/**
 * Each route point becomes a marker at its location, with an icon built from its number. For
 * example, pointIndex 3 with its mapMarkerColor gives a label "3" in white on that colour. The
 * function is composable only because it reads LocalContext.current for the icon builder.
 */
@Composable
private fun List<RoutePointItem>.getMarkers(): List<MarkerInfo> {
    return map { route ->
        MarkerInfo(
            route.location,
            MapUtil.createLabelIcon(
                context = LocalContext.current,
                title = route.pointIndex.toString(),
                bgColorRes = route.mapMarkerColor,
                textColorRes = R.color.white,
            )
        )
    }
}
