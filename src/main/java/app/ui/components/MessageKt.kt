/*
 * Draws one message row in Compose: a narrow left strip that is green unless the item is viewed,
 * next to a column that stacks the title with an optional sent time, an optional image, the
 * description with an optional action icon, and an optional tag. The public Message composable
 * handles clicks and passes the item, callback, theme flag and line limit down to the private
 * helpers. A non-null onAction makes the whole row clickable, reporting item.id, and also shows
 * the trailing icon. Helpers draw nothing when their field is null, except Title, which shows an
 * empty string.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.common.DateFormatter
import app.domain.ViewStatus
import app.mocklocation.Drawables
import app.theme4.AppColors
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun Message(
    item: MessageItem,
    onAction: ((String) -> Unit)? = null,
    isDarkTheme: Boolean = true,
    limitLines: Boolean = false,
) {
    // The interaction source is remembered so ripple state survives recomposition, and the click
    // lambda is remembered with item and onAction as keys, so a new lambda is built only when one
    // of them changes.
    val clickModifier = if (onAction != null) {
        val rippleSource = remember { MutableInteractionSource() }
        val rippleIndication = ripple(bounded = true)
        val onClickAction = remember(item, onAction) { { onAction(item.id) } }
        Modifier.clickable(
            interactionSource = rippleSource,
            indication = rippleIndication,
            onClick = onClickAction
        )
    } else Modifier

    // IntrinsicSize.Min gives the row a definite height taken from its tallest child, the content
    // column, which lets the strip's fillMaxHeight stretch exactly to the content's height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(DriverTheme.colorsLegacy.backgroundMain)
            .then(clickModifier),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Unviewed indicator - full height of parent
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(AppDimens.space4)
                .background(
                    if (item.status == ViewStatus.VIEWED) {
                        // A viewed item paints the strip in the row's own background colour, so it
                        // disappears but still takes space4 of width and the content does not
                        // shift when the status changes.
                        DriverTheme.colorsLegacy.backgroundMain
                    } else {
                        // Any status other than VIEWED gets the green strip, not just one
                        // "unviewed" value.
                        AppColors.green
                    }
                )
        )

        // Content container
        Column(
            modifier = Modifier.padding(
                    start = AppDimens.space8,
                end = AppDimens.space12,
                top = AppDimens.space12,
                bottom = AppDimens.space12
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // The children always appear in this order: title, image, description, tag.
            Title(item)
                ImageBlock(item.image, isDarkTheme)
            Description(item, onAction, limitLines)
            Tag(item)
        }
    }
}

/**
 * The title takes the width left over by the time, wrapping to at most two lines before an
 * ellipsis.
 */
@Composable
private fun Title(item: MessageItem) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) measures the title after the time text, so a long title shrinks instead
            // of pushing the time off the row.
            Text(
                modifier = Modifier
            .padding(end = AppDimens.space8)
                    .weight(1f),
                text = item.title ?: "",
                style = TextStyle(
                    fontSize = AppDimens.titleTextSize,
                lineHeight = AppDimens.textSize28Alt,
                    color = DriverTheme.colorsLegacy.textOnMain
                ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            fontWeight = FontWeight.Medium
        )
        // Show time if provided
        item.sentAtMillis?.let { millis ->
            Text(
                modifier = Modifier.padding(start = AppDimens.space4),
                text = DateFormatter.formatTimeOnly(millis),
                style = TextStyle(
                    fontSize = AppDimens.textSize14,
                lineHeight = AppDimens.textSize24,
                    color = DriverTheme.colorsLegacy.textOnCard
                )
            )
        }
    }
}

/**
 * The first padding acts as a top margin outside the rounded background, and the second is inner
 * spacing inside it; swapping them would change which area is filled.
 */
@Composable
private fun Tag(item: MessageItem) {
        item.tag?.let { tag ->
            Text(
            modifier = Modifier
                .padding(top = AppDimens.space8)
            .background(
                    color = AppColors.grey700.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(AppDimens.space4Fifth)
                    )
            .padding(horizontal = AppDimens.space8, vertical = AppDimens.space4),
            text = tag,
            style = DriverTheme.typographyLegacy.caption,
            color = DriverTheme.colorsLegacy.textOnMain
        )
    }
}

@Composable
private fun Description(item: MessageItem, onAction: ((String) -> Unit)?, limitLines: Boolean) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
        .padding(top = AppDimens.space8),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
        // With limitLines the text is capped at 3 lines; otherwise null is passed as maxLines.
        item.message?.let {
            HtmlText(
                modifier = Modifier
                .padding(end = AppDimens.space8)
                    .weight(1f),
                text = it,
                fontSize = AppDimens.textSize16,
                maxLines = if (limitLines) 3 else null
            )
        }
        // This uses the same null check as the row's click modifier, so the icon appears exactly
        // when the row is clickable.
        if (onAction != null) {
            Icon(
                imageVector = ImageVector.vectorResource(Drawables.icon),
                contentDescription = null,
                tint = DriverTheme.colorsLegacy.textOnMain
            )
        }
    }
}

/**
 * The image is clipped and bordered with the same rounded shape, so the border follows the clipped
 * corners.
 */
@Composable
private fun ImageBlock(image: MessageItem.Image?, isDarkTheme: Boolean) {
    // A null image renders nothing, so no top padding or fixed height is added for image-less
    // messages.
    image?.let { message ->
        AsyncImageWithLottie(
            modifier = Modifier
                .padding(top = AppDimens.space8)
                    .fillMaxWidth()
                    .height(AppDimens.space140)
                    .clip(RoundedCornerShape(AppDimens.space4Third))
                .border(AppDimens.space1, DriverTheme.colorsLegacy.backgroundNavBar, RoundedCornerShape(AppDimens.space4Third)),
            imageUrl = message.imageUrl,
            placeholderRes = message.errorResId,
            lottieRawRes = if (isDarkTheme) {
                // The dark animation resource is chosen when isDarkTheme is true, which is the
                // default in Message.
                message.lottieAnimationDarkResId
            } else {
                // The light variant is used when the caller passes isDarkTheme = false; errorResId
                // is always the placeholder whichever theme is active.
                message.lottieAnimationLightResId
            }
        )
    }
    }
