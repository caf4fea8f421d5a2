/*
 * Builds the rows of a side drawer as Compose functions: a pair of action buttons, plain and
 * titled menu rows, and a profile row with an avatar and rating. Each clickable row fills the
 * width, has a minimum height of space64 on the main background, and reports taps through a
 * callback from the caller. ProfileDrawerItem composes Avatar, which layers Rating over
 * GlideImage. GlideImage hosts a CircleImageView through AndroidView and loads the url with one
 * placeholder for both loading and errors. No state is kept here beyond the remembered interaction
 * sources.
 */
package app.drawer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.viewinterop.AndroidView
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.main.state.Profile
import app.main.state.ScreenActionItem
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BadgedIcon
import app.ui.components.DeferredOrderCitySettingsUseCase
import app.ui.components.DriverExtraButton
import de.hdodenhof.circleimageview.CircleImageView
import imageloader.CacheMode
import imageloader.loadImageUrl
import locale.stringResource
import locale.stringResourceWithArgs
import ui.theme.DriverTheme

/**
 * Shows tech support and SOS buttons side by side. Both are built as
 * DeferredOrderCitySettingsUseCase values, one IconButton and one TextButton, and each is drawn by
 * DriverExtraButton with its click lambda passed straight through.
 */
@Composable
fun ActionsDrawerItem(
    onTechSupportClick: () -> Unit,
    onSosClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Bottom padding is space16 while the other three sides get space12, so there is more room
    // below the buttons than around them.
    Row(
        modifier.fillMaxWidth()
            .padding(
                start = AppDimens.space12,
                top = AppDimens.space12,
                end = AppDimens.space12,
                bottom = AppDimens.space16
            ),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.space8),
        verticalAlignment = Alignment.Top
    ) {
        // Both buttons take weight 0.5, so they split the width left after the space8 gap equally.
        // The shared height of space71 keeps them level even though the row aligns children to the
        // top.
        DriverExtraButton(
            DeferredOrderCitySettingsUseCase.IconButton(
                DrawableIds.techSupportIcon,
                onClick = onTechSupportClick
            ),
            Modifier
                .weight(0.5F)
                .height(AppDimens.space71)
        )

        DriverExtraButton(
            DeferredOrderCitySettingsUseCase.TextButton(
                text = stringResource(StringResources.sosButtonTitle),
                onClick = onSosClick
            ),
            Modifier
                .weight(0.5F)
                .height(AppDimens.space71)
        )
    }
}

/**
 * Menu row with a badged icon and title on the left and a subtitle pushed to the right end by
 * SpaceBetween. With the default empty subtitle the right Text is still composed but shows
 * nothing, so the row looks like icon and title only.
 */
@Composable
fun DrawerItem(
    modifier: Modifier = Modifier,
    showBadge: Boolean = false,
    @StringRes titleRes: Int,
    subtitle: String = "",
    subtitleColor: Color = DriverTheme.colorsLegacy.textOnCard,
    @DrawableRes iconRes: Int,
    iconTint: Color = DriverTheme.colorsLegacy.textOnMain,
    onClick: () -> Unit
) {
    // indication is null, so a tap gives no ripple or other visual feedback. The interaction
    // source is remembered so the same instance is kept across recompositions.
    Row(
        modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = AppDimens.space64)
            .defaultMinSize(minHeight = AppDimens.space64)
            .background(DriverTheme.colorsLegacy.backgroundMain)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // showBadge goes straight to BadgedIcon. The icon already has space12 padding on both
            // sides, which is why the title below needs only end padding.
            BadgedIcon(
                Modifier.padding(horizontal = AppDimens.space12),
                iconRes,
                iconTint,
                showBadge
            )
            Text(
                modifier = Modifier.padding(end = AppDimens.space12),
                color = DriverTheme.colorsLegacy.textOnMain,
                text = stringResource(titleRes),
                fontSize = AppDimens.titleTextSize
            )
        }
        // subtitleColor lets a caller highlight the right-hand value; it defaults to textOnCard,
        // the muted text color also used for the city in ProfileDrawerItem.
        Text(
            modifier = Modifier.padding(end = AppDimens.space12),
            color = subtitleColor,
            text = subtitle,
            fontSize = AppDimens.titleTextSize
        )
    }
}

/**
 * Row holding only a title, drawn in AppColors.redLight unless the caller passes another color.
 * Unlike DrawerItem, onClick is handed to clickable directly instead of being wrapped in a new
 * lambda.
 */
@Composable
fun TitleDrawerItem(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    textColor: Color = AppColors.redLight,
    onClick: () -> Unit
) {
    Row(
        modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = AppDimens.space64)
            .background(DriverTheme.colorsLegacy.backgroundMain)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(horizontal = AppDimens.space12),
            text = stringResource(titleRes),
            color = textColor,
            fontSize = AppDimens.titleTextSize
        )
    }
}

/**
 * Profile row: a tap passes the whole Profile item to onClick, whose parameter type is
 * ScreenActionItem, so the same callback can also receive other screen actions.
 */
@Composable
fun ProfileDrawerItem(
    modifier: Modifier = Modifier,
    item: Profile,
    onClick: (ScreenActionItem) -> Unit
) {
    Row(
        modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = AppDimens.space64)
            .background(DriverTheme.colorsLegacy.backgroundMain)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick.invoke(item) }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The rating is formatted here through the ratingFormat string with item.rating as its
            // argument, so Avatar and Rating only ever receive ready text.
            Avatar(
                Modifier
                    .padding(horizontal = AppDimens.space12),
                item.avatarUrl,
                stringResourceWithArgs(StringResources.ratingFormat, item.rating)
            )
            // Name sits above city with a space2 gap, at text size 16 against 14, so the name
            // reads as the heading.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    color = DriverTheme.colorsLegacy.textOnMain,
                    text = item.name,
                    fontSize = AppDimens.textSize16
                )
                Spacer(
                    modifier = Modifier.height(AppDimens.space2)
                )
                Text(
                    color = DriverTheme.colorsLegacy.textOnCard,
                    text = item.city,
                    fontSize = AppDimens.textSize14
                )
            }
        }
        // Trailing arrow icon, kept at the right end by the outer SpaceBetween arrangement.
        Icon(
            modifier = Modifier.padding(horizontal = AppDimens.space12),
            painter = painterResource(DrawableIds.profileArrowIcon),
            contentDescription = "",
            tint = DriverTheme.colorsLegacy.textOnCard
        )
    }
}

/**
 * The box is space46 wide and space54 tall. The image fills a space46 square from the top start
 * corner, and Rating is aligned to the bottom center of the box. The RowScope receiver is needed
 * for align(Alignment.CenterVertically) to center the box in the parent row.
 */
@Composable
private fun RowScope.Avatar(modifier: Modifier = Modifier, url: String, ratingText: String) {
    Box(
        modifier
            .size(AppDimens.space46, AppDimens.space54)
            .align(Alignment.CenterVertically), contentAlignment = Alignment.TopStart
    ) {
        GlideImage(
            Modifier
                .size(AppDimens.space46), url
        )
        Rating(
            Modifier
                .align(Alignment.BottomCenter), ratingText
        )
    }
}

/**
 * Amber strip with rounded corners. It is as wide as its parent through fillMaxWidth and space16
 * tall, and it centers the rating text and star icon inside it.
 */
@Composable
private fun Rating(modifier: Modifier = Modifier, text: String) {
    Row(
        modifier
            .fillMaxWidth()
            .height(AppDimens.space16)
            .background(
                DriverTheme.colorsLegacy.backgroundCardAmber,
                RoundedCornerShape(AppDimens.space4Fifth)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            color = DriverTheme.colorsLegacy.textOnMain, text = text,
            fontSize = AppDimens.textSize12
        )
        // The drawable is loaded as an ImageVector and tinted amber, overriding whatever color the
        // vector file defines.
        Icon(
            imageVector = ImageVector.vectorResource(id = DrawableIds.ratingIcon),
            contentDescription = "",
            tint = AppColors.amber
        )
    }
}

/**
 * The placeholder defaults to the avatar placeholder. It is passed both as the loading image and
 * as the error image, so a failed or empty url still shows the placeholder.
 */
@Composable
private fun GlideImage(
    modifier: Modifier,
    url: String,
    @DrawableRes placeholder: Int = DrawableIds.avatarPlaceholder
) {
    // The image is requested inside update, which runs after the view is created and again when
    // the url changes on recomposition.
    AndroidView(factory = { ctx ->
        // CircleImageView draws the image as a circle itself.
        CircleImageView(ctx)
    }, update = { view ->
        view.apply {
            loadImageUrl(
                url = url,
                placeholderDrawableRes = placeholder,
                errorDrawableRes = placeholder,
                diskCacheStrategy = CacheMode.AUTOMATIC
            )
        }
    }, modifier = modifier)
}
