/*
 * Draws a full-width clickable row from a TextButtonItem, with an optional tinted icon and a text
 * label centred side by side. A tap on any part of the row runs the item's callback.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.theme4.AppColors
import app.theme4.AppDimens

@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    item: TextButtonItem
) {
    // The interaction source is remembered so the same instance survives recomposition, which lets
    // the ripple follow a press across frames.
    val interactionSource = remember { MutableInteractionSource() }
    // Passing true makes the ripple bounded, so it stays clipped to the row's bounds.
    val indication = ripple(true)

    Row(
        modifier = modifier.fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = { item.callback() }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and its trailing spacer appear only when drawableRes is non-null. The tint
        // applies only when drawableTint is set, and otherwise the image keeps its own colours.
        item.drawableRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = "",
                colorFilter = item.drawableTint?.run { ColorFilter.tint(this@run) }
            )
            Spacer(modifier = Modifier.width(AppDimens.space10))
        }

        // With a textStyle, only its colour and font size are used. Without one, the label falls
        // back to redLight at titleTextSize. In both cases textAlign comes from the item.
        item.textStyle?.let {
            Text(
                text = item.text,
                color = it.color,
                fontSize = it.fontSize,
                textAlign = item.textAlign
            )
        } ?: Text(
            text = item.text,
            color = AppColors.redLight,
            fontSize = AppDimens.titleTextSize,
            textAlign = item.textAlign
        )
    }
}
