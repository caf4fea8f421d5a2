/*
 * Draws a full-width green button, inset by space10 horizontally and space8 vertically, labelled
 * with the localized close-button text. Tapping it sends CourierOrderIntent.CloseClicked through
 * the supplied intent handler by way of EmitOfferEventAction.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.ether

import app.theme4.AppColors
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import app.theme4.AppDimens
import locale.stringResource
import app.analytics.impl.StringResources
import ui.theme.DriverTheme

@Composable
private fun AnimatedVisibilityScope.OfferButtonAnimatedContent(onIntent: (CourierOrderIntent) -> Unit) {
    DriverButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.space10, vertical = AppDimens.space8),
        state = BannerButtonState(
            text = stringResource(StringResources.closeButtonText),
            backgroundColor = AppColors.green,
            onClick = remember(onIntent) { EmitOfferEventAction(onIntent) },
        ),
    )
}
