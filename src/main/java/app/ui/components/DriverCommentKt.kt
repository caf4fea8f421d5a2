/*
 * Renders a driver comment card: a row with a tinted icon and a one-line title, then the comment
 * body, which is linkified only when the item carries a mask. Through addBackground, the item's
 * background state chooses between a bare layout and a green bordered, tinted, padded frame.
 */
package app.ui.components

import app.theme4.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun DriverComment(
    modifier: Modifier = Modifier,
    item: DriverCommentItem,
) {
    // The frame modifier sits on the Column, so it wraps both the header row and the body, which
    // are spaced space8 apart.
    Column(
        modifier = modifier
            .addBackground(item.backgroundState),
        verticalArrangement = Arrangement.spacedBy(AppDimens.space8),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(AppDimens.space8)
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // read only the title.
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(AppDimens.cardPadding),
                tint = DriverTheme.colorsLegacy.textOnMain
            )
            // The Row aligns to Top, but the title overrides this to centre on the icon; one line
            // with an ellipsis keeps a long title to a single row.
            Text(
                text = item.title,
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                color = DriverTheme.colorsLegacy.textOnMain,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DriverTheme.typographyLegacy.captionStyle,
            )
        }

        // The let block yields Unit, which is non-null, so the elvis branch runs only when
        // linkifyMask is null.
        item.linkifyMask?.let {
            LinkifyText(
                text = item.comment,
                linkifyMask = it,
                style = DriverTheme.typographyLegacy.mainStyle,
                color = DriverTheme.colorsLegacy.textOnMain
            )
        } ?: Text(
            text = item.comment,
            style = DriverTheme.typographyLegacy.mainStyle,
            color = DriverTheme.colorsLegacy.textOnMain
        )
    }
}

/**
 * Percentages are of the shape's shorter side, so a 100dp-tall card gets 14dp radii on three
 * corners, while the top-start corner stays square.
 */
private val cornerShape = RoundedCornerShape(
    topStartPercent = 0,
    topEndPercent = 14,
    bottomEndPercent = 14,
    bottomStartPercent = 14,
)

@Composable
private fun Modifier.addBackground(backgroundState: DriverCommentItem.BackgroundState): Modifier {
    // NO_BACKGROUND returns the receiver untouched: no border, fill or inner padding is added.
    if (backgroundState == DriverCommentItem.BackgroundState.NO_BACKGROUND) {
        return this
    }

    val color = AppColors.green
    val borderWidth = AppDimens.space2  // Width of the highlight border

    // Padding comes last, so the border and the 12% green fill span the full bounds and only the
    // content is inset; both use cornerShape, so the fill matches the outline.
    return this
        .border(
            width = borderWidth,
            color = color,
            shape = cornerShape,
        )
        .background(
            color = color.copy(alpha = 0.12f),
            shape = cornerShape,
        )
        .padding(AppDimens.space12)
}
