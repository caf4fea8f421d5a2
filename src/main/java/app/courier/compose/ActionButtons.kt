/*
 * Two full-width, flat Material buttons share one setup: the caller's modifier with a minimum
 * height, a rounded shape, zero elevation and zero content padding, so an inner Row sets all
 * spacing. Each button reads its content color from the given ButtonColors for the current enabled
 * flag and applies it to every text and icon. ActionButton shows the caller's text, with an
 * optional badged leading icon. WarningButton always shows a leading icon, then text from a string
 * resource, with a trailing icon pushed to the far end.
 */
package app.courier.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.TextUnit
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BadgedIcon
import locale.stringResource
import ui.theme.DriverTheme

/**
 * The default colors use the same background whether enabled or disabled, so the disabled state
 * shows only through the content color switching to purple. The badge parameters have effect only
 * when iconRes is non-null.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = AppColors.green,
        contentColor = DriverTheme.colorsLegacy.textOnMain,
        disabledBackgroundColor = AppColors.green,
        disabledContentColor = AppColors.purple
    ),
    @DrawableRes iconRes: Int? = null,
    badged: Boolean = false,
    badgeColor: Color = Color.Unspecified,
    @DrawableRes badgeIconRes: Int = DrawableIds.defaultBadgeIcon,
    textSize: TextUnit = AppDimens.titleTextSize,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    onClickListener: () -> Unit
) {
    // The caller's modifier comes first, so its own size or padding constraints apply before this
    // minimum height, which acts only as a floor, and before the full-width fill.
    val buttonModifier = modifier
        .defaultMinSize(minHeight = AppDimens.space56Wide)
        .fillMaxWidth()
    val buttonShape = RoundedCornerShape(AppDimens.space4Fifth)
    // Default and pressed elevation are both none, so the button casts no shadow and does not lift
    // when tapped.
    val buttonElevate = ButtonDefaults.elevation(
        defaultElevation = AppDimens.spaceNone,
        pressedElevation = AppDimens.spaceNone
    )
    // With no content padding from Button itself, the Row's vertical padding below is the only
    // inset around the content.
    val buttonPadding = PaddingValues(AppDimens.spaceNone)

    Button(
        modifier = buttonModifier,
        onClick = { onClickListener() },
        enabled = enabled,
        colors = colors,
        contentPadding = buttonPadding,
        elevation = buttonElevate,
        shape = buttonShape
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppDimens.space16),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When iconRes is null, neither the icon nor the spacer is composed, so the text alone
            // is placed according to horizontalArrangement.
            if (iconRes != null) {
                // The tint comes from the same contentColor(enabled) call as the text, so the icon
                // and text change color together when the button is disabled.
                BadgedIcon(
                    icon = iconRes,
                    iconTint = colors.contentColor(enabled).value,
                    showBadge = badged,
                    badgeTint = badgeColor,
                    badgeIcon = badgeIconRes
                )
                Spacer(modifier = Modifier.size(AppDimens.space8))
            }

            Text(
                text = text,
                color = colors.contentColor(enabled = enabled).value,
                style = DriverTheme.typographyLegacy.mainStyle.copy(fontSize = textSize)
            )
        }
    }
}

/**
 * Unlike ActionButton, both icons are always drawn and the label comes from a string resource. The
 * content starts at the leading edge by default.
 */
@Composable
fun WarningButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int = StringResources.warningButtonText,
    @DrawableRes iconRes: Int = DrawableIds.warningIcon,
    @DrawableRes endIconRes: Int = DrawableIds.warningEndIcon,
    textSize: TextUnit = AppDimens.textSize22,
    enabled: Boolean,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = AppColors.grey900,
        contentColor = AppColors.redLight,
        disabledBackgroundColor = AppColors.grey900,
        disabledContentColor = AppColors.purple
    ),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    onClickListener: () -> Unit
) {
    // The minimum height here is the 48 dimension, not the 56 one used by ActionButton.
    val buttonModifier = modifier
        .defaultMinSize(minHeight = AppDimens.space48)
        .fillMaxWidth()
    val buttonShape = RoundedCornerShape(AppDimens.space4Fifth)
    val buttonElevate = ButtonDefaults.elevation(
        defaultElevation = AppDimens.spaceNone,
        pressedElevation = AppDimens.spaceNone
    )
    val buttonPadding = PaddingValues(AppDimens.spaceNone)

    Button(
        modifier = buttonModifier,
        onClick = { onClickListener() },
        enabled = enabled,
        colors = colors,
        contentPadding = buttonPadding,
        elevation = buttonElevate,
        shape = buttonShape
    ) {
        // This Row adds horizontal padding of 12 as well as vertical padding of 8, whereas
        // ActionButton pads only vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.space12, vertical = AppDimens.space8),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = "",
                tint = colors.contentColor(enabled).value
            )
            Spacer(modifier = Modifier.size(AppDimens.space8))
            // The inner Row fills whatever width remains after the icon and spacer, which leaves
            // the outer horizontalArrangement little free space. SpaceBetween then keeps the text
            // at the start and the end icon at the far edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(textRes),
                    color = colors.contentColor(enabled).value,
                    style = DriverTheme.typographyLegacy.mainStyle.copy(fontSize = textSize)
                )
                // The trailing icon uses the same enabled-dependent tint as the text and the
                // leading icon.
                Icon(
                    imageVector = ImageVector.vectorResource(endIconRes),
                    contentDescription = "",
                    tint = colors.contentColor(enabled).value
                )
            }
        }
    }
}
