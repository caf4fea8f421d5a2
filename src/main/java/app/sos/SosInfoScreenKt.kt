/*
 * Renders the SOS status screen: a modal bottom sheet wrapping a scaffold with a red toolbar, a
 * confirmation row, optional driver details with a fixed map, and a red swipe bar at the bottom.
 * SosInfoScreen picks the sheet content from the RouteNavigationState and hands the nullable
 * SosInfoState down to SosDriverInfo. SosDriverInfo runs only when that state is present. All user
 * actions (back, phone tap, swipe interactions) leave through the one BottomSheetCallbacks object
 * rather than being handled here. buildMarkers and buildDriverSubtitle are plain helpers that turn
 * the state into map markers and a one-line vehicle summary.
 */
package app.sos

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.BottomSheetCallbacks
import app.ui.components.MarkerInfo as MapMarker
import app.ui.components.MapState
import app.ui.components.Map
import app.ui.components.NavigationConfig
import app.ui.components.NavigatorsBottomSheet
import app.ui.components.RouteNavigationState
import app.ui.components.TitleDescriptionActionButton
import app.ui.components.TitleDescriptionActionButtonItem
import app.ui.components.TitleValue
import app.ui.components.TitleValueItem
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import locale.stringResource
import ui.theme.DriverTheme

/**
 * Holds no state of its own: the caller owns sheetState and chooses bottomSheetType, so showing
 * the navigators sheet means changing both from outside, and this function only reacts to them.
 */
@Composable
fun SosInfoScreen(
    state: SosInfoState?,
    sheetState: ModalBottomSheetState,
    bottomSheetType: RouteNavigationState,
    callbacks: BottomSheetCallbacks,
) {
    // Only Navigators and None put anything in the sheet. Any other RouteNavigationState
    // leaves it empty.
    ModalBottomSheetLayout(
        sheetContent = {
            when (bottomSheetType) {
                is RouteNavigationState.Navigators -> NavigatorsBottomSheet(
                    navigators = bottomSheetType.navigators,
                    callbacks = callbacks
                )

                is RouteNavigationState.None -> Spacer(modifier = Modifier.height(1.dp))
                else -> {}
            }
        },
        sheetState = sheetState,
        sheetElevation = AppDimens.spaceNone,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = AppColors.shadow,
        content = {
            Scaffold(
                topBar = {
                    BaseToolbar(
                        title = stringResource(R.string.sos_screen_label_toolbar),
                        navigationConfig = NavigationConfig(
                            iconTint = AppColors.redLight,
                            callback = { callbacks.onBackPressed.invoke() }
                        ),
                        backgroundColor = AppColors.redLight
                    )
                },
                content = { pad ->
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = DriverTheme.colorsLegacy.backgroundMain)
                            .padding(pad),
                    ) {
                        // SpaceBetween together with the weighted inner column keeps
                        // SwipeableButton pinned to the bottom, while the upper column takes all
                        // remaining height.
                        Column(
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                TitleValue(
                                    item = TitleValueItem(
                                        drawableLeftRes = R.drawable.ic_checked,
                                        text = stringResource(R.string.sos_screen_label_emergency_help_on_way),
                                        drawableLeftTint = AppColors.redLight,
                                        textStyle = DriverTheme.typographyLegacy.body.copy(
                                            color = AppColors.redLight
                                        )
                                    )
                                )
                                // With no state yet, the screen still shows the toolbar, the
                                // confirmation row and the swipe bar; only the driver rows and the
                                // map are left out.
                                if (state != null) {
                                    SosDriverInfo(state = state, callbacks = callbacks)
                                }
                            }
                            SwipeableButton(callbacks)
                        }

                    }
                }
            )
        }
    )
}

/**
 * Emits the vehicle summary, a tappable name-and-phone row and a map of the SOS point straight
 * into the caller's Column, so these pieces stack vertically there.
 */
@Composable
private fun SosDriverInfo(
    state: SosInfoState,
    callbacks: BottomSheetCallbacks,
) {
    TitleValue(
        item = TitleValueItem(
            text = buildDriverSubtitle(state, LocalContext.current)
        )
    )
    // The tap passes the phone string unchanged to onPhoneClicked; what happens with it is up to
    // the callback.
    TitleDescriptionActionButton(
        item = TitleDescriptionActionButtonItem(
            title = state.driverName,
            description = state.driverPhone,
            drawableRightRes = R.drawable.ic_phone_calling
        ),
        onClick = {
            callbacks.onPhoneClicked(state.driverPhone)
        }
    )

    // Every gesture and control is turned off, so the user cannot pan, zoom, tilt or rotate the
    // map.
    val mapSettings = MapUiSettings(
        compassEnabled = false,
        myLocationButtonEnabled = false,
        rotationGesturesEnabled = false,
        scrollGesturesEnabledDuringRotateOrZoom = false,
        tiltGesturesEnabled = false,
        zoomControlsEnabled = false,
        zoomGesturesEnabled = false,
    )

    // The initializer runs only when the state is first remembered, so a later change in
    // sosLocation does not move the camera; it stays centered on the first location at zoom 14.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(state.sosLocation, 14f)
    }
    val mapTheme = state.theme

    // Zoom is bounded to 4 through 17, and the starting zoom of 14 lies inside that range.
    Map(
        state = MapState(
            markers = buildMarkers(state = state),
            theme = mapTheme,
            cameraPositionState = cameraPositionState,
            mapUiSettings = mapSettings,
            minZoom = 4f,
            maxZoom = 17f
        )
    )
}

/**
 * A full-width red bar with two lines of centered text. Its swipeable modifier reports drag
 * interactions to callbacks.interactionSource, so the caller can observe them.
 */
@Composable
private fun SwipeableButton(callbacks: BottomSheetCallbacks) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppDimens.space80)
            .background(color = AppColors.redLight)
            .swipeable(
                state = rememberSwipeableState(initialValue = 0),
                anchors = mapOf(0f to 0),
                orientation = Orientation.Horizontal,
                interactionSource = callbacks.interactionSource
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.sos_screen_label_help_way), fontSize = AppDimens.textSize22)
        Text(text = stringResource(R.string.sos_screen_label_scroll), fontSize = AppDimens.titleTextSize)
    }
}

/**
 * The SOS point, then the driver's position when currentLocation is a LatLng.
 */
private fun buildMarkers(
    state: SosInfoState,
) = listOfNotNull(
    MapMarker(
        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_sos_location),
        position = state.sosLocation
    ),
    if (state.currentLocation is LatLng) {
        MapMarker(
            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location),
            position = state.currentLocation
        )
    } else {
        // The is-check smart-casts currentLocation to LatLng above; a null or non-LatLng value
        // gives null here, which listOfNotNull drops, leaving only the SOS marker.
        null
    }
)

/**
 * Joins plate, bullet, color, make and model with single spaces. For example, plate AB12, color
 * Red, make Kia and model Rio give "AB12 • Red Kia Rio". Empty fields still keep their surrounding
 * spaces.
 */
private fun buildDriverSubtitle(
    state: SosInfoState,
    context: Context
): String {
    return SpannableString(
        "${state.licensePlate} \u2022 ${state.vehicleColor} ${state.vehicleMake} ${state.vehicleModel}"
    ).apply {
        // The span starts at licensePlate.length + 1 and ends before licensePlate.length + 3,
        // which covers the bullet and the space after it. For the plate "AB12" that is indices 5
        // and 6.
        setSpan(
            ForegroundColorSpan(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.gray_text_color
                )
            ),
            state.licensePlate.length + 1,
            state.licensePlate.length + 3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }.toString()
}
