/*
 * Groups the callbacks for main-screen events into one value, so a caller passes a single object
 * instead of twelve separate lambdas.
 */
package app.courier.compose

import app.main.state.ContactMethod
import app.main.state.ScreenActionItem

/**
 * Two callbacks take an argument, the chosen ContactMethod or ScreenActionItem. Equality compares
 * the lambdas by reference.
 */
data class MainCalraVel(
    val onBottomSheetItemClick: (ContactMethod) -> Unit,
    val onMapClicked: () -> Unit,
    val onLocationClick: () -> Unit,
    val onRestrictionsClick: () -> Unit,
    val onFastSearchClick: () -> Unit,
    val onDeliveriesClick: () -> Unit,
    val onDrawerItemClick: (ScreenActionItem) -> Unit,
    val onTechSupportClick: () -> Unit,
    val onSosClick: () -> Unit,
    val onLogoutClick: () -> Unit,
    val onGalraNorClick: () -> Unit,
    val onHighDemandAreasClick: () -> Unit,
)
