/*
 * Bundles the sheet's event handlers with a shared interaction source, so one value carries every
 * action.
 */
package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

data class Callbacks(
    val onCloseBottomSheet: () -> Unit,
    val onNavigatorClicked: (Navigator) -> Unit,
    val onPhoneClicked: (String) -> Unit,
    val onMakeRouteClicked: (RouteNavigationState) -> Unit,
    val interactionSource: MutableInteractionSource,
    val onBackPressed: () -> Unit,
)
