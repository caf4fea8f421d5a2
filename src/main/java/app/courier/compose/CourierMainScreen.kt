/*
 * Builds the courier main screen: a map with a menu button over it and a bottom column of floating
 * buttons and action buttons, all inside a modal bottom sheet and a navigation drawer.
 * CourierMainScreen holds the drawer, sheet and coroutine state and passes slices of MenuViewState
 * and the caller's callbacks down to ScreenContent. Each drawer action closes the drawer and then
 * forwards to callbacks; the tech-support action also opens the bottom sheet. Rows in that sheet
 * hide it and forward the chosen ContactMethod. Each onboarding container gets the shared
 * MainOnboardingState plus a flag saying whether its own step is the current one.
 */
package app.courier.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.drawer.DrawerCallbacks
import app.drawer.DrawerContent
import app.main.state.ContactMethod
import app.main.state.FabsState
import app.main.state.OverlaysState
import app.main.state.MainActionsState
import app.main.state.MainMapState
import app.main.state.MainOnboardingState
import app.main.state.MenuViewState
import app.main.state.OnboardingStep
import app.onboarding.OnboardingCallbacks
import app.onboarding.OnboardingContainer
import app.onboarding.defaultBalloonBuilder
import app.resources.R as SR
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BottomSheet
import app.ui.components.TitleValueItem
import app.ui.components.TitleValue
import ui.theme.DriverTheme
import courier.main.animation.AnimationType
import courier.main.animation.getAnimation
import kotlinx.coroutines.launch
import locale.stringResource

/**
 * Draws the contact-method list shown inside the modal sheet, and reports the tapped method
 * through onItemClick.
 */
@Composable
private fun BottomSheetContent(
    items: List<ContactMethod>,
    onItemClick: (ContactMethod) -> Unit
) {
    // An empty list emits nothing at all, so an open sheet with no items shows no title and no
    // rows.
    if (items.isNotEmpty()) {
        BottomSheet(
            title = stringResource(SR.string.menu_courier_title_contact_method)
        ) {
            items.forEach { item ->
                if (item.isEnabled()) {
                    TitleValue(
                        titleItem = TitleValueItem(
                            text = stringResource(item.titleResId),
                            drawableLeftRes = item.iconResId,
                            drawableLeftTint = if (item is ContactMethod.PhoneMethod) {
                                AppColors.green
                            } else null
                        ),
                        onClick = { onItemClick(item) }
                    )
                }
            }
        }
    }
}

/**
 * Top-level screen: wires the drawer and the bottom sheet to the external callbacks and renders
 * the screen content under both.
 */
@Composable
fun CourierMainScreen(
    viewState: MenuViewState,
    isEnabled: Boolean,
    isLoading: Boolean,
    callbacks: MainCalraVel,
    onboardingCallbacks: OnboardingCallbacks,
    isDarkTheme: Boolean = false
) {
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val coroutineScope: kotlinx.coroutines.CoroutineScope = rememberCoroutineScope()
    // The sheet starts hidden and is only shown from the tech-support drawer action; contact rows
    // hide it again.
    val bottomSheetState: ModalBottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Every drawer lambda launches the close animation and then calls its callback straight away,
    // so the callback runs while the drawer is still closing.
    Scaffold(
        scaffoldState = scaffoldState,
        drawerContent = {
            DrawerContent(
                drawerContentState = viewState.drawerState,
                callbacks = DrawerCallbacks(
                    onDrawerItemClick = { drawerItem ->
                        coroutineScope.launch { scaffoldState.drawerState.close() }
                        callbacks.onDrawerItemClick(drawerItem)
                    },
                    onTechSupportClick = {
                        coroutineScope.launch { scaffoldState.drawerState.close() }
                        callbacks.onTechSupportClick()
                        coroutineScope.launch { bottomSheetState.show() }
                    },
                    onLogoutClick = {
                        coroutineScope.launch { scaffoldState.drawerState.close() }
                        callbacks.onGalraNorClick()
                    },
                    onSosClick = {
                        coroutineScope.launch { scaffoldState.drawerState.close() }
                        callbacks.onSosClick()
                    }
                )
            )
        },
        drawerGesturesEnabled = scaffoldState.drawerState.isOpen,
        drawerBackgroundColor = DriverTheme.getColors().backgroundMain
    ) { paddingValues ->
        ModalBottomSheetLayout(
            sheetContent = {
                BottomSheetContent(viewState.bottomSheetState.items) { contactMethod ->
                    coroutineScope.launch { bottomSheetState.hide() }
                    // The hide is launched before this call, but the callback does not wait for
                    // the sheet animation to finish.
                    callbacks.onBottomSheetItemClick(contactMethod)
                }
            },
            modifier = Modifier.padding(paddingValues),
            sheetState = bottomSheetState,
            sheetElevation = AppDimens.spaceNone,
            sheetBackgroundColor = Color.Transparent,
            scrimColor = AppColors.shadow
        ) {
            // Forwards the scaffold padding to the content, which receives it through the sheet
            // modifier. The generic action slots are mapped here: the primary slot is
            // restrictions, the secondary is fast search and the tertiary is deliveries.
            ScreenContent(
                isMenuBadgeVisible = viewState.hasAnyBadge,
                isDarkTheme = isDarkTheme,
                fabsState = viewState.fabsState,
                isLoading = isLoading,
                isEnabled = isEnabled,
                mapState = viewState.mapState,
                actionsState = viewState.actionsState,
                onboardingState = viewState.onboardingState,
                onboardingCallbacks = onboardingCallbacks,
                onDrawerClick = {
                    coroutineScope.launch {
                        // open() suspends until the drawer animation ends, so it must run in the
                        // remembered scope rather than in the click handler itself.
                        scaffoldState.drawerState.open()
                    }
                },
                onMapInteraction = callbacks.onMapClicked,
                onLocationClick = callbacks.onLocationClick,
                onPrimaryActionClick = callbacks.onRestrictionsClick,
                onSecondaryActionClick = callbacks.onFastSearchClick,
                onTertiaryActionClick = callbacks.onDeliveriesClick,
                onHighDemandAreasClick = callbacks.onHighDemandAreasClick
            )
        }
    }
}

/**
 * Layers the map, the loading text, the menu button and the bottom column in one full-size Box;
 * the default no-op lambdas let callers omit any handler.
 */
@Composable
private fun ScreenContent(
    isMenuBadgeVisible: Boolean,
    isDarkTheme: Boolean,
    fabsState: FabsState,
    isLoading: Boolean,
    isEnabled: Boolean,
    mapState: MainMapState,
    actionsState: MainActionsState,
    onboardingState: MainOnboardingState,
    onboardingCallbacks: OnboardingCallbacks,
    onDrawerClick: () -> Unit = {},
    onMapInteraction: () -> Unit = {},
    onLocationClick: () -> Unit = {},
    onPrimaryActionClick: () -> Unit = {},
    onSecondaryActionClick: () -> Unit = {},
    onTertiaryActionClick: () -> Unit = {},
    onHighDemandAreasClick: () -> Unit = {}
) {
    Box(Modifier.fillMaxSize()) {
        // The map is the first child of the Box, so the placeholder, the menu button and the
        // bottom column all draw on top of it.
        // The map needs Play services; without them only the controls over it are drawn.
        if (isEnabled) {
            MainMap(isDarkTheme, mapState, fabsState.overlaysState, fabsState.followMyLocation, onMapInteraction)
        }
        // The placeholder text is centered over the map only while isLoading is true.
        if (isLoading) {
            Text(
                text = stringResource(SR.string.courier_main_screen_placeholder),
                modifier = Modifier.wrapContentSize().align(Alignment.Center),
                color = DriverTheme.getColors().textOnCard,
                fontSize = AppDimens.bodyTextSize
            )
        }
        val menuButtonModifier = Modifier.height(IntrinsicSize.Min)
        val menuButtonBalloon = defaultBalloonBuilder(0)
        // The menu container is active only while the current onboarding step is
        // OnboardingStep.Menu.
        val menuOnboardingState = rememberMainScreenOnboardingContainerState(
            onboardingState,
            onboardingState.current is OnboardingStep.Menu
        )
        OnboardingContainer(
            state = menuOnboardingState,
            modifier = menuButtonModifier,
            balloonBuilder = menuButtonBalloon,
            callbacks = onboardingCallbacks
        ) {
            // The badge on the menu icon reflects viewState.hasAnyBadge; tapping it opens the
            // drawer through onDrawerClick.
            BurgerIcon(Modifier.align(Alignment.TopStart), isMenuBadgeVisible, onDrawerClick)
        }
        // FABs sit above the action buttons at the bottom of the screen
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    horizontal = AppDimens.space16,
                    vertical = AppDimens.space16
                )
        ) {
            // Fabs is placed before Actions in the Column, which keeps the floating buttons
            // directly above the action buttons.
            Fabs(
                fabsState,
                onboardingState,
                onboardingCallbacks,
                onLocationClick,
                onHighDemandAreasClick
            )
            Actions(
                actionsState,
                onboardingState,
                onboardingCallbacks,
                onPrimaryActionClick,
                onSecondaryActionClick,
                onTertiaryActionClick
            )
        }
    }
}

/**
 * Emits the location FAB and, when enabled, the high-demand-areas FAB. Both are right-aligned in
 * the caller's Column and spaced with bottom padding.
 */
@Composable
private fun ColumnScope.Fabs(
    fabsState: FabsState,
    onboardingState: MainOnboardingState,
    onboardingCallbacks: OnboardingCallbacks,
    onLocationClick: () -> Unit,
    onHighDemandAreasClick: () -> Unit
) {
    // Hidden while the map already follows the user's location, because tapping it would have no
    // effect then.
    LocationFab(
        modifier = Modifier.align(Alignment.End).padding(bottom = AppDimens.space8),
        isVisible = !fabsState.followMyLocation,
        onClick = onLocationClick
    )
    // When this flag is false, neither the button nor its onboarding container is composed.
    if (fabsState.isHighDemandAresEnable) {
        // The FAB is highlighted while the high-demand areas are shown on the map.
        val (backgroundColor, iconColor) = if (fabsState.overlaysState is OverlaysState.HighDemandAres) {
            AppColors.redLight to AppColors.white
        } else {
            DriverTheme.getColors().backgroundCard to DriverTheme.getColors().textOnMain
        }
        // This can be null, which is why the animation type below is read with safe calls.
        val highDemandOnboardingState = rememberMainScreenOnboardingContainerState(
            onboardingState,
            onboardingState.current is OnboardingStep.HighDemandAreas
        )
        OnboardingContainer(
            state = highDemandOnboardingState,
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .align(Alignment.End)
                .padding(bottom = AppDimens.space8),
            balloonBuilder = defaultBalloonBuilder(margin = AppDimens.space16),
            callbacks = onboardingCallbacks
        ) {
            // The animation type comes from the onboarding container, so the icon only animates
            // while the onboarding state supplies one.
            HighDemandAreasFab(
                backgroundColor,
                iconColor,
                onHighDemandAreasClick,
                animationType = highDemandOnboardingState?.animationState?.type
            )
        }
    }
}

/**
 * Floating button with the high-demand-areas icon, whose size can be animated during onboarding.
 */
@Composable
private fun HighDemandAreasFab(
    backgroundColor: Color,
    iconColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    animationType: AnimationType? = null
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        backgroundColor = backgroundColor
    ) {
        // With no animation type, no scale is built and the icon keeps its normal size.
        val scale = if (animationType == null) {
            null
        } else {
            // The returned animation's value is used as the icon's scale factor on each
            // recomposition.
            getAnimation("courier.main_screen.high_demand_fab_icon_animation", animationType)
        }
        // The empty contentDescription gives the icon no spoken label.
        Icon(
            imageVector = ImageVector.vectorResource(SR.drawable.ic_high_demand_areas),
            contentDescription = "",
            modifier = scale?.let { Modifier.scale(it.value) } ?: Modifier,
            tint = iconColor
        )
    }
}

/**
 * Location button that fades in and out instead of appearing or vanishing abruptly.
 */
@Composable
private fun LocationFab(
    modifier: Modifier,
    isVisible: Boolean,
    onClick: () -> Unit
) {
    // The caller's alignment and padding modifier goes on the AnimatedVisibility wrapper, not on
    // the button.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        FloatingActionButton(
            onClick = onClick,
            backgroundColor = DriverTheme.getColors().backgroundCard
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(SR.drawable.ic_location),
                contentDescription = ""
            )
        }
    }
}
