/*
 * Renders one delivery contact as a full-width column with an optional decoration above a
 * clickable content row. Contact draws ContactDecoration first and ContactContent second. The
 * decoration depends on the item's decoration subtype: a spacer, a divider, a header text, or
 * nothing for any other value. The content row shows the call-to-action icon, an optional one-line
 * details text and the call-to-action label. A tap anywhere in the row calls the supplied callback
 * and shows a bounded ripple.
 */
package app.contacts2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme4.AppDimens
import androidx.compose.material.Divider
import ui.theme.DriverTheme

@Composable
fun Contact(
    item: DeliveryContactUi,
    callback: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ContactDecoration(item)
        ContactContent(item, callback)
    }
}

@Composable
private fun ContactContent(
    item: DeliveryContactUi,
    callback: () -> Unit
) {
    // remember keeps the same interaction source across recompositions, so the ripple's press
    // tracking is not lost whenever the row recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes before padding, so the whole padded row responds to taps, including the
    // inner margins; the row is at least space64 tall.
    val modifier = Modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = AppDimens.space64)
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true),
            onClick = { callback() }
        )
        .background(color = DriverTheme.colorsLegacy.backgroundMain)
        .padding(horizontal = AppDimens.space12, vertical = AppDimens.space10)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon is tinted only when the cta has an icon colour resource; when that is null, the
        // drawable keeps its own colours.
        Image(
            painter = painterResource(item.cta.iconRes),
            contentDescription = "",
            colorFilter = item.cta.iconColor?.let { colorRes -> ColorFilter.tint(colorResource(colorRes)) }
        )
        Spacer(modifier = Modifier.width(AppDimens.space8))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The details text and its space4 gap are drawn only when details is non-null; the
            // text is cut to one line with an ellipsis, so the row height stays predictable.
            item.details?.let { details ->
                Text(
                    text = details.text,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(details.textColor),
                    fontSize = AppDimens.textSize14,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(AppDimens.space4))
            }
            // This label sets no maxLines, so long cta text wraps onto more lines rather than
            // being cut.
            Text(
                text = item.cta.text,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(item.cta.textColor),
                fontSize = AppDimens.titleTextSize
            )
        }
    }
}

@Composable
private fun ContactDecoration(item: DeliveryContactUi) {
    // Binding decoration in the when subject lets the Header branch read its text and colour
    // through a smart cast.
    when (val decoration = item.decoration) {
        is DeliveryContactUi.Decoration.Spacer -> {
            Spacer(modifier = Modifier.height(AppDimens.space8))
        }
        is DeliveryContactUi.Decoration.Divider -> {
            Divider(
                thickness = AppDimens.space05Alt
            )
        }
        is DeliveryContactUi.Decoration.Header -> {
            // The header uses the card background rather than the row's main background, with the
            // same padding as the content row.
            val modifier = Modifier
                .fillMaxWidth()
                .background(color = DriverTheme.colorsLegacy.backgroundCard)
                .padding(horizontal = AppDimens.space12, vertical = AppDimens.space10)
            Text(
                text = decoration.text,
                modifier = modifier,
                color = colorResource(decoration.textColor),
                fontSize = AppDimens.titleTextSize
            )
        }
        else -> {
            /* Do nothing */
        }
    }
}
