/*
 * Draws a full-width row with a background colour, an optional leading image and caller-supplied
 * text. Both public SimpleText-style composables unpack their item's icon settings, drawable, tint
 * and background colour, then pass them to the private SimpleText together with a Text as the row
 * content. The private SimpleText draws the outer row, places the image, and runs the content
 * inside an inner Row.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import app.theme4.AppDimens
import ui.theme.DriverTheme

/**
 * When annotatedText is null, an empty AnnotatedString is shown. When textStyle is null, the
 * legacy subtitle style is used, and the line height is always AppDimens.textSize24.
 */
@Composable
fun SimpleAnnotatedText(
    modifier: Modifier = Modifier,
    item: SimpleAnnotatedTextItem,
) {
    SimpleText(
        modifier = modifier,
        iconSettings = item.iconSettings,
        drawableRes = item.drawableRes,
        drawableTint = item.drawableTint,
        backgroundColor = item.backgroundColor
    ) {
        // The Text is the only weighted child of the inner Row, so it takes all of the width left
        // over.
        Text(
            text = item.annotatedText ?: AnnotatedString(""),
            modifier = Modifier.weight(0.5f),
            lineHeight = AppDimens.textSize24,
            style = item.textStyle ?: DriverTheme.typographyLegacy.subtitle
        )
    }
}

@Composable
fun SimpleText(
    modifier: Modifier = Modifier,
    item: SimpleTextItem,
) {
    SimpleText(
        modifier = modifier,
        iconSettings = item.iconSettings,
        drawableRes = item.drawableRes,
        drawableTint = item.drawableTint,
        backgroundColor = item.backgroundColor
    ) {
        // Explicit color and fontSize take precedence over those in style. With a textStyle they
        // repeat its own values. Without one, textOnMain and titleTextSize replace the body
        // style's colour and size.
        Text(
            text = item.text,
            modifier = Modifier.weight(0.5f),
            color = item.textStyle?.color ?: DriverTheme.colorsLegacy.textOnMain,
            fontSize = item.textStyle?.fontSize ?: AppDimens.titleTextSize,
            style = item.textStyle ?: DriverTheme.typographyLegacy.body,
        )
    }
}

@Composable
private fun SimpleText(
    modifier: Modifier = Modifier,
    iconSettings: IconSettings,
    @DrawableRes drawableRes: Int?,
    drawableTint: Color?,
    backgroundColor: Color,
    content: @Composable RowScope.() -> Unit,
) {
    Box {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(backgroundColor),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image is drawn only when drawableRes is non-null. With no drawableTint,
            // colorFilter is null and the drawable keeps its own colours.
            drawableRes?.let {
                val modifierImage = drawableTint?.let {
                    ColorFilter.tint(
                        it
                    )
                }
                // Padding, vertical alignment and size come from iconSettings, and Crop fills that
                // size.
                Image(
                    painter = painterResource(it),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(iconSettings.paddingValues)
                        .align(iconSettings.alignment)
                        .size(
                            width = iconSettings.width,
                            height = iconSettings.height
                        ),
                    contentScale = ContentScale.Crop,
                    colorFilter = modifierImage)
            }

            // Fills the width that remains after the image. SpaceBetween pushes any multiple
            // children of content apart to both ends.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                content()
            }
        }
    }
}
