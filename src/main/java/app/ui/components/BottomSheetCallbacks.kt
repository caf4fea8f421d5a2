package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

/** What the SOS screen and its navigators sheet report back to the activity. */
class BottomSheetCallbacks(
    val onCloseBottomSheet: () -> Unit,
    val onNavigatorClicked: (Navigator) -> Unit,
    val onPhoneClicked: (String) -> Unit,
    val onMakeRouteClicked: (RouteNavigationState) -> Unit,
    val interactionSource: MutableInteractionSource,
    val onBackPressed: () -> Unit,
)
