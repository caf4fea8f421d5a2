/*
 * Renders one card for a service type in a selection list. ServiceTypeItem checks whether
 * serviceType.whoMe has a registration ticket URL and picks one of two layouts. Without one, it
 * shows a plain card with a radio check mark and a red border only while selected. With one, it
 * shows a registration card that always has the red border, adds header and title icons, and shows
 * a registration note under the title. Both layouts use the same shape, background and onClick,
 * and the caller keeps the selection state and passes it in.
 */
package courier.selectservicetype

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.RadioButtonCheckMark
import locale.stringResource
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.selectservicetype.ServiceType
import ui.theme.DriverTheme

@Composable
fun ServiceTypeItem(
    serviceType: ServiceType,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The registration branch never receives selected, so such a card shows no check mark and
    // looks the same whether or not it is selected. Clicks are still forwarded, so the caller
    // decides what tapping it means.
    if (serviceType.whoMe.hasRegistrationTicketUrl()) {
        ServiceTypeRegistrationContent(serviceType = serviceType, onClick = onClick, modifier = modifier)
    } else {
        ServiceTypeContent(serviceType = serviceType, selected = selected, onClick = onClick, modifier = modifier)
    }
}

@Composable
private fun ServiceTypeContent(
    serviceType: ServiceType,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null border makes Surface draw no outline, so an unselected card differs from a selected
    // one only by the missing red outline and the unchecked radio mark.
    val border = if (selected) BorderStroke(AppDimens.space1, AppColors.redLight) else null
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(AppDimens.space8Alt),
        color = DriverTheme.colorsLegacy.backgroundMain,
        border = border,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The tint recolours the service drawable with the theme's main text colour, so its
            // source colours do not show.
            Image(
                painter = painterResource(serviceType.drawableResId),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color = DriverTheme.colorsLegacy.textOnMain),
                modifier = Modifier
                    .padding(top = AppDimens.space20)
                    .wrapContentSize(),
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.space16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButtonCheckMark(selected)

                // weight(1f) gives the title all the width left after the check mark, so a long
                // title wraps inside the card instead of pushing the row wider.
                Text(
                    text = stringResource(serviceType.titleResId),
                    style = DriverTheme.typographyLegacy.mainStyle,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = AppDimens.space16, top = AppDimens.space20, bottom = AppDimens.space20)
                )
            }
        }
    }
}

@Composable
private fun ServiceTypeRegistrationContent(
    serviceType: ServiceType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The border here is unconditional, unlike in ServiceTypeContent, so every registration card
    // is outlined in red whatever its selection.
    val border = BorderStroke(AppDimens.space1, AppColors.redLight)

    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(AppDimens.space8Alt),
        color = DriverTheme.colorsLegacy.backgroundMain,
        border = border,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With SpaceBetween and three children, the first and last sit at the edges and the
            // image sits between them. Because the leading Spacer and the trailing icon are both
            // textSize24Alt wide, the image ends up horizontally centred. Without the Spacer, the
            // image would move to the left edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AppDimens.space8, top = AppDimens.space20, end = AppDimens.space8),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Spacer(modifier = Modifier.size(AppDimens.textSize24Alt))
                Image(
                    painter = painterResource(serviceType.drawableResId),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(color = DriverTheme.colorsLegacy.textOnMain),
                    modifier = Modifier
                        .wrapContentSize(),
                )
                Icon(
                    painter = painterResource(DrawableIds.registrationHeaderIcon),
                    tint = AppColors.blue,
                    contentDescription = "",
                    modifier = Modifier.size(AppDimens.textSize24Alt),
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.space16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This title icon takes the place that the radio check mark holds in
                // ServiceTypeContent, so the title text starts at the same inset in both layouts.
                Icon(
                    painter = painterResource(DrawableIds.registrationTitleIcon),
                    tint = AppColors.purple,
                    contentDescription = "",
                    modifier = Modifier.size(AppDimens.textSize24Alt),
                )

                // The weighted column takes the rest of the row's width, so the title and the note
                // wrap within the card. Its bottom padding is smaller than the top padding, and
                // the two texts stack with no gap between them.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = AppDimens.space16, top = AppDimens.space20, bottom = AppDimens.space6)
                ) {
                    Text(
                        text = stringResource(serviceType.titleResId),
                        style = DriverTheme.typographyLegacy.mainStyle,
                    )
                    // copy keeps the body typography but replaces its colour with the red used for
                    // the border, so the note matches the outline.
                    Text(
                        text = stringResource(StringResources.registrationNote),
                        style = DriverTheme.typographyLegacy.bodyStyle.copy(
                            color = AppColors.redLight
                        ),
                    )
                }
            }
        }
    }
}
