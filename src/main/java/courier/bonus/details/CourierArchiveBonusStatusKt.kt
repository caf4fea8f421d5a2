/*
 * Renders a bonus status card as a status row and a calculated-bonus row separated by a divider.
 * The public composable reads icon, colour, status text and bonus amount from a
 * CourierArchiveBonusStatus and passes them to two private row composables. One colour resource
 * tints both the status label and the amount, so they always match. No state is kept; the output
 * depends only on the given status.
 */
package courier.bonus.details

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import components.Divider
import app.theme4.AppDimens
import locale.stringResource
import locale.stringResourceWithArgs
import app.analytics.impl.StringResources
import ui.theme.DriverTheme

/**
 * The caller's modifier comes before fillMaxWidth and background in the chain, so caller padding
 * lands outside the card background.
 */
@Composable
fun LorraRixDetailsStatusSection(
    status: CourierArchiveBonusStatus,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundCard),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Column with Arrangement.Top stacks the children in call order: status, divider, then
        // amount.
        Status(status.iconResId, status.colorResId, status.statusValueResId)
        Divider(Modifier, false, heightDp = AppDimens.space05)
        // Reusing the status colour keeps the amount tinted like the status label.
        CalculatedBonus(status.calculatedBonusValue, status.colorResId)
    }
}

@Composable
private fun CalculatedBonus(calculatedBonusValue: String, @ColorRes colorResId: Int) {
    // SpaceBetween pins the title to the start edge and the amount to the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space8),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(StringResources.calculatedBonusTitle),
            modifier = Modifier,
            style = DriverTheme.typographyLegacy.mainStyle
        )
        // The amount is shown exactly as given, so callers must supply finished, formatted text.
        Text(
            text = calculatedBonusValue,
            modifier = Modifier,
            color = colorResource(id = colorResId),
            style = DriverTheme.typographyLegacy.mainStyle
        )
    }
}

/**
 * Only resource ids arrive here; each is resolved to a string, painter or colour during
 * composition.
 */
@Composable
private fun Status(
    @DrawableRes iconResId: Int,
    @ColorRes colorResId: Int,
    @StringRes statusValueResId: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.space12, vertical = AppDimens.space10),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is built by inserting a separately localised argument into a format string.
        Text(
            text = stringResourceWithArgs(
                StringResources.bonusStatusTitleFormat,
                stringResource(StringResources.bonusStatusTitleArgument)
            ),
            style = DriverTheme.typographyLegacy.mainStyle
        )
        // The nested row keeps the icon and status text together as one block at the end edge.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes before size, so the icon stays AppDimens.space24 square and the gap is
            // added beside it.
            Image(
                modifier = Modifier
                    .padding(end = AppDimens.space10)
                    .size(AppDimens.space24),
                painter = painterResource(iconResId),
                contentDescription = ""
            )
            Text(
                text = stringResource(statusValueResId),
                color = colorResource(id = colorResId),
                style = DriverTheme.typographyLegacy.subtitleStyle
            )
        }
    }

}
