/*
 * Shows a screen that lists a courier's restrictions. The public composable reads the current view
 * state, maps each CourierRestriction to a TitleHeaderDescriptionItem according to its reason, and
 * passes the list to a scaffold whose toolbar calls onBackPressed. Because state.value is read
 * during composition, the list is rebuilt whenever the state changes, with no local copy kept.
 */
package app.courier.restrictions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.restriction.CourierRestriction
import app.domain.DriverLimitType
import app.resources.R
import app.ui.components.BaseToolbar
import app.ui.components.NavigationConfig
import app.ui.components.TitleHeaderDescription
import app.ui.components.TitleHeaderDescriptionItem
import app.theme4.AppColors
import locale.stringResource
import ui.theme.DriverTheme

@Composable
fun CourierRestrictionsScreen(state: State<CourierRestrictionsViewModel.ViewState>, onBackPressed: () -> Unit) {
    // The mapping runs inside composition because mapRestriction reads LocalContext, which is only
    // available from a composable scope.
    RestrictionsContent(
        restrictions = state.value.courierRestrictions.map {
            it.mapRestriction()
        },
        onBackPressed = onBackPressed
    )
}

@Composable
private fun Restrictions(restrictions: List<TitleHeaderDescriptionItem>) {
    LazyColumn {
        // Items are built by index over the list size, so an empty list shows an empty column with
        // no placeholder.
        items(restrictions.size, itemContent = { index ->
            TitleHeaderDescription(restrictions[index])
        })
    }
}

@Composable
private fun RestrictionsContent(
    restrictions: List<TitleHeaderDescriptionItem>,
    onBackPressed: () -> Unit
) {
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.courier_restrictions_title),
                navigationConfig = NavigationConfig(
                    iconTint = DriverTheme.colorsLegacy.textOnMain,
                    callback = onBackPressed
                ),
                contentColor = DriverTheme.colorsLegacy.textOnMain
            )
        },
        content = { paddingValues ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                color = DriverTheme.colorsLegacy.backgroundMain,
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The list is the only child of the Column, so the SpaceBetween arrangement
                    // has nothing to space against.
                    Restrictions(restrictions)
                }
            }
        }
    )
}

@Composable
private fun CourierRestriction.mapRestriction(): TitleHeaderDescriptionItem {
    // The composition's Context is passed as the receiver to the create helpers, which build each
    // item.
    val context = LocalContext.current
    // Four reasons have their own helper. Any other reason, including new DriverLimitType values,
    // falls through to createErrorPair.
    return when (this.restrictionReason) {
        DriverLimitType.BALANCE -> context.createNoticePair()
        DriverLimitType.CANCELFREQUENCY -> context.createWarningPair()
        DriverLimitType.FLEET_OWNER -> context.createHintPair()
        DriverLimitType.ACTIVITY_RATE -> context.createPromptPair()
        else -> context.createErrorPair()
    }
}
