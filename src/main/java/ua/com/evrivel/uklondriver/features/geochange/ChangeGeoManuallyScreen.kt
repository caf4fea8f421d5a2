/*
 * Lets the user pan a map under a fixed centre pin and send the camera target through the
 * callbacks. Inside the Scaffold body, one Box stacks the Map, the pin and a bottom card, so later
 * children draw over earlier ones. A single saved CameraPositionState ties them together. It seeds
 * the map through mapState, is checked on each recomposition to report the first gesture move, and
 * is read when the button is clicked to pass position.target. Onboarding data from viewState wraps
 * the pin through ItemOnboarding.
 */
package ua.com.evrivel.uklondriver.features.geochange

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.onboarding.OnboardingCallbacks
import app.onboarding.OnboardingContainer
import app.onboarding.OnboardingContainerState
import app.onboarding.defaultBalloonBuilder
import app.theme4.AppDimens
import app.ui.components.BaseToolbar
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import app.ui.components.Map
import app.ui.components.NavigationConfig
import app.ui.components.SimpleText
import app.ui.components.SimpleTextItem
import com.google.android.gms.maps.model.CameraPosition
import dalrero.DalreRoCallbacks
import locale.stringResource
import ui.theme.DriverTheme
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapUiSettings
import ua.com.evrivel.uklondriver.R
import app.ui.components.MapState

@Composable
fun ChangeGeoManuallyScreen(viewState: ChangeGeoManuallyViewModel.ViewState, callbacks: DalreRoCallbacks) {
    // The Surface applies the Scaffold's paddingValues, so the map starts below the toolbar
    // instead of sliding under it.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.change_geo_manually),
                navigationConfig = NavigationConfig(
                    callback = {
                        callbacks.onBackPressed()
                    }
                )
            )
        },
        content = { paddingValues ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                color = DriverTheme.getColorsLegacy().backgroundMain
            ) {
                // Children draw in declaration order: the Map is the lowest layer, the pin sits
                // over it, and the card aligned to BottomCenter overlays the lower part of the
                // map.
                Box {
                    // The custom saver keeps the camera across configuration changes and
                    // saved-state restore. init runs only when nothing is saved, so a later
                    // viewState.lastLocation does not move the camera.
                    val cameraPositionState =
                        rememberSaveable(saver = CameraPositionState.Saver, init = {
                            CameraPositionState().apply {
                                // Zoom 13f lies within the 4f to 18f bounds that mapState sets.
                                position = CameraPosition.fromLatLngZoom(viewState.lastLocation, 13f)
                            }
                        })

                    // оповещаем только о первом сдвиге карты жестом
                    val cameraMoved = remember { mutableStateOf(false) }
                    // Camera moves whose reason is not GESTURE, such as those started from code,
                    // never set the flag and are not reported.
                    if (!cameraMoved.value && cameraPositionState.isMoving && cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE) {
                        // cameraMoved uses plain remember, unlike the camera, so it is not saved
                        // and starts false again whenever this composition is created anew.
                        cameraMoved.value = true
                        // Once the flag is true, later recompositions during this gesture or any
                        // later one skip onMapCameraMoved.
                        callbacks.onMapCameraMoved()
                    }
                    // The pin is a separate layer and does not move with the map, so the point
                    // under the screen centre is cameraPositionState.position.target.
                    Map(state = mapState(cameraPositionState, viewState.theme))
                    // MapPin takes the BoxScope receiver so it can align itself to the centre of
                    // this Box.
                    MapPin(viewState.onboardings, callbacks)
                    // Modifier order matters here: the first padding is a margin from the screen
                    // edges, clip and background then shape the card, and the second padding
                    // insets the content inside the card.
                    Column(
                        modifier = Modifier
                            .padding(AppDimens.space8)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(AppDimens.space4Fifth))
                            .background(DriverTheme.getColorsLegacy().backgroundCard)
                            .padding(AppDimens.space8)
                            .align(Alignment.BottomCenter),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The end padding keeps the info text away from the card's end edge.
                        SimpleText(
                            modifier = Modifier
                                .padding(end = AppDimens.space8),
                            item = SimpleTextItem(
                                text = stringResource(R.string.change_geo_manually_info1),
                                drawableRes = R.drawable.ic_info
                            )
                        )

                        // The click reads position.target when it fires, so it sends the point
                        // under the pin at that moment, not the point from when the button was
                        // composed.
                        DriverButton(
                            state = BannerButtonState(
                                text = stringResource(R.string.set_current_location),
                                color = DriverTheme.getColorsLegacy().textOnMain,
                                enabled = viewState.isChangeLocationButtonEnabled,
                                onClick = {
                                    callbacks.onChangeLocationClicked(cameraPositionState.position.target)
                                }),
                            modifier = Modifier
                                .padding(
                                    top = AppDimens.space12
                                )
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }
    )
}

/**
 * A centred Box with bottom padding p is raised by p/2. With p = space48Alt - space12, the pin
 * image sits half of that difference above the Box centre.
 */
@Composable
private fun BoxScope.MapPin(items: List<ChangeGeoManuallyViewModel.ViewState.Onboarding>, callbacks: DalreRoCallbacks) {
    // отступ снизу, чтобы PIN был строго по центру карты
    Box(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(bottom = AppDimens.space48Alt - AppDimens.space12),
    ) {
        ItemOnboarding(items, callbacks) {
            Image(
                painter = painterResource(id = R.drawable.ic_logo),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(CircleShape)
                    .size(AppDimens.space48Alt)
            )
        }
    }
}

// онбординг строится по первому элементу списка, если он есть
@Composable
private fun BoxScope.ItemOnboarding(
    items: List<ChangeGeoManuallyViewModel.ViewState.Onboarding>,
    callbacks: DalreRoCallbacks,
    content: @Composable () -> Unit,
) {
    // Only titleResId, descriptionResId and buttonResId of the first item are used, and items
    // after the first are ignored. An empty list passes a null state.
    OnboardingContainer(
        state = items.firstOrNull()?.let {
            OnboardingContainerState(
                titleResId = it.titleResId,
                descriptionConfig = OnboardingContainerState.DescriptionConfig(descriptionResId = it.descriptionResId),
                nextButtonConfig = OnboardingContainerState.NextButtonConfig(it.buttonResId)
            )
        },
        modifier = Modifier
            .align(Alignment.Center)
            .height(IntrinsicSize.Min),
        balloonSettings = defaultBalloonBuilder(lifecycleOwner = null),
        callbacks = OnboardingCallbacks(
            onCloseClicked = {
                callbacks.onDalreRoOnboardingCloseClicked()
            },
            onboardingShown = {
                callbacks.onDalreRoOnboardingCloseClicked()
            }
        ),
        content = { content() }
    )
}

/**
 * The remember is keyed on cameraPositionState, which is itself saved, so the MapState is built
 * once and reused across recompositions.
 */
@Composable
private fun mapState(cameraPositionState: CameraPositionState, theme: Int) = remember(cameraPositionState) {
    // Pan, zoom and rotate are allowed but tilt is not. Panning is off during a rotate or zoom, so
    // a two-finger gesture turns or scales the map around its centre without shifting the target
    // under the pin. markers is empty because the chosen point is shown by the overlaid pin, not
    // by a map marker. Equal top and bottom padding leaves the map's centre at the same height as
    // without padding, so it stays under the centred pin.
    MapState(
        mapUiSettings = MapUiSettings(
            compassEnabled = false,
            myLocationButtonEnabled = true,
            rotationGesturesEnabled = true,
            scrollGesturesEnabledDuringRotateOrZoom = false,
            tiltGesturesEnabled = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = true
        ),
        cameraPositionState = cameraPositionState,
        theme = theme,
        minZoom = 4f,
        maxZoom = 18f,
        markers = listOf(),
        paddingValues = PaddingValues(
            vertical = AppDimens.space144,
        ),
    )
}
