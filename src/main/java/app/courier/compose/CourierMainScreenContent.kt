/*
 * Composables for the courier main screen: a column of action controls, a burger menu button and a
 * Google map with the courier's position and optional high-demand overlays. MainMap turns the
 * location in MainMapState into a LatLng, keeps camera and marker state across recompositions, and
 * hands them to MyLocationArea and HighDemandAreas inside Map. The map's UI settings come from
 * rememberMapState. Each action wrapped in an OnboardingContainer shows its balloon only while the
 * current onboarding step matches that control.
 */
package app.courier.compose

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.main.state.MainActionsState
import app.main.state.MainMapState
import app.main.state.MainOnboardingState
import app.main.state.OnboardingStep
import app.main.state.OverlaysState
import app.main.state.OverlaysState.HighDemandAres
import app.onboarding.OnboardingCallbacks
import app.onboarding.OnboardingContainer
import app.onboarding.defaultBalloonBuilder
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BadgedIcon
import app.ui.components.Map
import app.ui.components.MapState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberMarkerState
import com.google.maps.android.data.kml.KmlLayer
import locale.stringResource
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.main.loadMapStyle
import ui.theme.DriverTheme

/**
 * Emits its children straight into the caller's layout without a wrapper of its own, so the
 * calling container decides how the warning, progress and orders controls are stacked.
 */
@Composable
fun Actions(
    actionsState: MainActionsState,
    onboardingState: MainOnboardingState,
    onboardingCallbacks: OnboardingCallbacks,
    onWarningClick: () -> Unit = {},
    onProgressClick: () -> Unit = {},
    onActionClick: () -> Unit = {}
) {
    // The warning button is added only when restrictions exist, but the spacer below is always
    // added, so the gap above the progress button stays even without a warning.
    if (actionsState.hasRestrictions) {
        WarningButton(
            enabled = true,
            horizontalArrangement = Arrangement.Start,
            onClickListener = onWarningClick
        )
    }

    Spacer(modifier = Modifier.height(AppDimens.space8))
    // Each container builds its own onboarding state, so the Dispatching step highlights the
    // progress button and the Orders step highlights the orders button; any other step shows
    // neither balloon.
    OnboardingContainer(
        state = rememberMainScreenOnboardingContainerState(
            onboardingState = onboardingState,
            showOnboarding = onboardingState.current is OnboardingStep.Dispatching
        ),
        modifier = Modifier.height(IntrinsicSize.Min),
        balloonBuilder = defaultBalloonBuilder(0),
        callbacks = onboardingCallbacks
    ) {
        ProgressButton(
            state = actionsState.fastSearchProgressState,
            onClickListener = onProgressClick
        )
    }

    Spacer(modifier = Modifier.height(AppDimens.space8))
    OnboardingContainer(
        state = rememberMainScreenOnboardingContainerState(
            onboardingState = onboardingState,
            showOnboarding = onboardingState.current is OnboardingStep.Orders
        ),
        modifier = Modifier.height(IntrinsicSize.Min),
        balloonBuilder = defaultBalloonBuilder(0),
        callbacks = onboardingCallbacks
    ) {
        // The orders button's badge follows hasActiveOrdersBadge, while the button itself is
        // always enabled.
        ActionButton(
            iconRes = DrawableIds.ordersIcon,
            text = stringResource(StringResources.ordersTitle),
            enabled = true,
            badged = actionsState.hasActiveOrdersBadge,
            onClickListener = onActionClick
        )
    }
}

/**
 * Padding is applied before size, so the space8 padding sits outside the space44Alt square button
 * rather than shrinking it.
 */
@Composable
fun BurgerIcon(modifier: Modifier = Modifier, hasBadge: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier
            .padding(AppDimens.space8)
            .size(AppDimens.space44Alt),
        shape = RoundedCornerShape(AppDimens.space10Alt),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.green,
            contentColor = DriverTheme.getColorsLegacy().textOnMain
        ),
        contentPadding = PaddingValues(AppDimens.space10)
    ) {
        BadgedIcon(
            icon = DrawableIds.burgerMenu,
            iconTint = DriverTheme.getColorsLegacy().textOnMain,
            showBadge = hasBadge
        )
    }
}

@Composable
fun MainMap(
    darkTheme: Boolean,
    mapState: MainMapState,
    overlaysState: OverlaysState,
    shouldAnimate: Boolean,
    onMapClicked: () -> Unit
) {
    // The saver keeps the camera position through configuration changes, so the map does not reset
    // to its default view when the activity is recreated.
    val cameraState = rememberSaveable(saver = CameraPositionState.Saver) { CameraPositionState() }
    val markerPositionState: MarkerState = rememberMarkerState()
    val myLocation: LatLng? = mapState.location?.let { LatLng(it.latitude, it.longitude) }

    // Keyed on shouldAnimate and the location, the effect restarts when either changes. The marker
    // always moves to the new point, but the camera animates to zoom 13 over 1000 ms only when
    // shouldAnimate is true. With a null location no effect runs and the marker keeps its last
    // position.
    myLocation?.let {
        LaunchedEffect(shouldAnimate, it) {
            markerPositionState.position = it
            if (shouldAnimate) {
                cameraState.animate(
                    update = CameraUpdateFactory.newLatLngZoom(it, 13f),
                    durationMs = 1000
                )
            }
        }
    }

    // Checked during composition, so while a user drag keeps the camera moving, onMapClicked can
    // fire on more than one recomposition of the same drag. Programmatic moves such as the
    // animation above do not trigger it.
    if (cameraState.isMoving && cameraState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE)
        onMapClicked()

    Map(
        state = rememberMapState(
            cameraState = cameraState,
            darkTheme = darkTheme
        )
    ) {
        // Overlays are emitted before the location marker and circle inside the same map content.
        HighDemandAreas(overlaysState)
        MyLocationArea(markerPositionState, myLocation, mapState.radius)
    }
}

@OptIn(MapsComposeExperimentalApi::class)
@Composable
private fun HighDemandAreas(overlaysState: OverlaysState) {
    val context = LocalContext.current
    // Holds the layer currently on the map so that a later effect run can remove it. It lives only
    // as long as this composition.
    var licencedMapStyle: KmlLayer? by remember { mutableStateOf<KmlLayer?>(null) }

    // Reruns whenever overlaysState changes. A HighDemandAres state with null bytes leaves any
    // earlier layer in place, while any other state removes it.
    MapEffect(overlaysState) { googleMap ->
        when (overlaysState) {
            is HighDemandAres -> {
                overlaysState.kmlByteArray?.let { kmlByteArray ->
                    val layer = kmlByteArray.loadMapStyle(googleMap, context)
                    // Only one layer stays on the map: drop the old one before showing the new one
                    licencedMapStyle?.removeLayerFromMap()
                    licencedMapStyle = layer
                    licencedMapStyle?.addLayerToMap()
                }
            }

            else -> licencedMapStyle?.removeLayerFromMap()
        }
    }
}

@Composable
private fun MyLocationArea(
    markerState: MarkerState,
    myLocation: LatLng?,
    radius: Double
) {
    // An anchor of (0.5, 0.5) centres the icon on the position. Returning true consumes the click,
    // so the map's default marker click handling does not run.
    Marker(
        state = markerState,
        anchor = Offset(0.5f, 0.5f),
        icon = BitmapDescriptorFactory.fromResource(DrawableIds.myLocationMarker),
        onClick = { true }
    )

    // The circle is drawn only when a location is known. Its radius is in metres, as Google Maps
    // circles use, and it has a 20% alpha fill with a solid outline.
    myLocation?.let {
        Circle(
            center = it,
            fillColor = AppColors.redLight.copy(alpha = 0.2f),
            radius = radius,
            strokeWidth = 2f,
            strokeColor = AppColors.redLight
        )
    }
}

/**
 * Keyed on the camera state and theme, so toggling dark mode builds a new MapState. Compass,
 * rotation, tilt and zoom buttons are off, while pinch zoom, scrolling and the my-location button
 * stay on.
 */
@Composable
private fun rememberMapState(
    cameraState: CameraPositionState,
    darkTheme: Boolean
) = remember(cameraState, darkTheme) {
    MapState(
        MapUiSettings(
            compassEnabled = false,
            myLocationButtonEnabled = true,
            rotationGesturesEnabled = false,
            scrollGesturesEnabledDuringRotateOrZoom = true,
            tiltGesturesEnabled = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = true
        ),
        cameraPositionState = cameraState,
        theme = null,
        isDarkTheme = darkTheme,
        paddingValues = PaddingValues(bottom = AppDimens.space210)
    )
}
