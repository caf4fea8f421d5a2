/*
 * Renders a courier screen where the driver picks one service type from a list and confirms the
 * choice. SelectServiceTypeScreen puts a toolbar with a back arrow (wired to
 * callbacks.onExitPressed) above ServiceTypeScreenContent, which shows a subtitle, one row per
 * service type and a confirm button. The composables hold no state of their own. The list, the
 * selected type and the button's enabled flag all come from the view state, and every click goes
 * out through ServiceTypeCallbacks. So a new selection only shows once the caller passes back an
 * updated view state.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.ui.components.BannerButtonState
import components.BaseToolbar
import app.ui.components.DriverButton
import app.ui.components.NavigationConfig
import app.theme4.AppDimens
import locale.stringResource
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import courier.selectservicetype.ServiceTypeCallbacks
import courier.selectservicetype.ServiceTypeItem
import ui.theme.DriverTheme

@Composable
fun SelectServiceTypeScreen(
    viewState: SelectServiceTypeViewModel.ViewState,
    callbacks: ServiceTypeCallbacks,
) {
    // The inner paddings from Scaffold are applied to the Surface so the content starts below the
    // toolbar instead of under it.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(id = StringResources.courier_select_service_type_title),
                navigationConfig =
                    NavigationConfig(
                        icon = ImageVector.vectorResource(id = DrawableIds.ic_arrow_back),
                        callback = callbacks.onExitPressed,
                    ),
            )
        },
    ) { paddings ->
        Surface(
            modifier = Modifier.fillMaxSize().padding(paddings),
            color = DriverTheme.colorsLegacy.backgroundMain,
            content = {
                ServiceTypeScreenContent(viewState, callbacks)
            },
        )
    }
}

@Composable
private fun ServiceTypeScreenContent(
    viewState: SelectServiceTypeViewModel.ViewState,
    callbacks: ServiceTypeCallbacks,
) {
    // SpaceBetween together with the weighted inner column keeps the confirm button pinned to the
    // bottom, however few service types there are.
    Column(verticalArrangement = Arrangement.SpaceBetween) {
        // Header and selectable service types take the remaining height above the button
        Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
            Text(
                text = androidx.compose.ui.res.stringResource(id = StringResources.courier_select_service_type_subtitle),
                modifier =
                    Modifier.fillMaxWidth().padding(
                        start = AppDimens.space16,
                        top = AppDimens.space24,
                        end = AppDimens.space16,
                    ),
                style = DriverTheme.typography.subtitle,
            )
            // A row is marked selected by equality with selectedServiceType, so if that value
            // matches no entry, no row is marked. Each click lambda captures its own row's value
            // and hands it to onServiceTypeClick.
            viewState.serviceTypes.forEach { serviceType ->
                ServiceTypeItem(
                    serviceType,
                    serviceType == viewState.selectedServiceType,
                    { callbacks.onServiceTypeClick(serviceType) },
                    Modifier.fillMaxWidth().padding(
                        horizontal = AppDimens.space16,
                        vertical = AppDimens.space8,
                    ),
                )
            }
        }
        // onContinueClick is passed straight through and is not given the selection here, so the
        // chosen type must already be known from earlier onServiceTypeClick calls. The button is
        // clickable only while isConfirmEnabled is true.
        DriverButton(
            modifier =
                Modifier.fillMaxWidth().padding(
                    horizontal = AppDimens.space8,
                    vertical = AppDimens.space8,
                ),
            state =
                BannerButtonState(
                    title = stringResource(id = StringResources.select_service_type_confirm),
                    onClick = callbacks.onContinueClick,
                    isEnabled = viewState.isConfirmEnabled,
                ),
        )
    }
}
