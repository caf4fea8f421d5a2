/*
 * Renders a passkey info screen as a top-aligned column: a check icon, a title the caller picks
 * through a string resource, and three fixed messages, each led by its own icon. Colors and text
 * styles come from the legacy theme. All three message rows share the same styling and differ only
 * in text and icon.
 */
package passkey4

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.ui.components.SimpleText
import app.ui.components.SimpleTextItem
import app.ui.components.IconSettings
import app.theme4.AppDimens
import androidx.compose.foundation.layout.PaddingValues
import locale.stringResource
import ui.theme.DriverTheme

/**
 * textRes must be a valid string resource id. The caller's modifier sets size and placement, and
 * the background and padding are added after it.
 */
@Composable
internal fun PasskeyInfoContent(modifier: Modifier, @StringRes textRes: Int) {
    // Theme values are read once and reused by every child below.
    val colors = DriverTheme.colorsLegacy
    val textStyles = DriverTheme.typographyLegacy
    // Background comes before padding in the chain, so the padded margin is painted too: space16
    // on the sides, space44 on top, space24 at the bottom.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(color = colors.backgroundMain)
            .padding(
                start = AppDimens.space16,
                top = AppDimens.space44,
                end = AppDimens.space16,
                bottom = AppDimens.space24
            )
    ) {
        // A null content description marks the icon as decorative for accessibility; it is tinted
        // with the main text color.
        Icon(
            painter = painterResource(id = R.drawable.ic_passkey_check),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            tint = colors.textOnMain
        )

        // The title uses the theme title style, with only its line height overridden.
        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(top = AppDimens.space36),
            style = textStyles.titleStyle.copy(
                lineHeight = AppDimens.textSize32
            )
        )

        // This is the first message row, marked with a check-mark icon; IconSettings sets the icon
        // size and the gap after it.
        SimpleText(
            modifier = Modifier.padding(top = AppDimens.space16),
            item = SimpleTextItem(
                text = stringResource(R.string.LS_PASSKEY_INFO_MESSAGE_1),
                textStyle = TextStyle(
                    color = colors.textOnMain,
                    fontSize = AppDimens.titleTextSize,
                    lineHeight = AppDimens.textSize28Alt
                ),
                iconSettings = IconSettings(
                    paddingValues = PaddingValues(end = AppDimens.space10),
                    height = AppDimens.textSize24Alt,
                    width = AppDimens.textSize24Alt
                ),
                drawableRes = R.drawable.ic_check_mark,
            )
        )

        // This is the second row, with the same styling and a rejection icon.
        SimpleText(
            modifier = Modifier.padding(top = AppDimens.space16),
            item = SimpleTextItem(
                text = stringResource(R.string.LS_PASSKEY_INFO_MESSAGE_2),
                textStyle = TextStyle(
                    color = colors.textOnMain,
                    fontSize = AppDimens.titleTextSize,
                    lineHeight = AppDimens.textSize28Alt
                ),
                iconSettings = IconSettings(
                    paddingValues = PaddingValues(end = AppDimens.space10),
                    height = AppDimens.textSize24Alt,
                    width = AppDimens.textSize24Alt
                ),
                drawableRes = R.drawable.ic_rejection,
            )
        )

        // This is the third row, with the same styling and a circle icon; these strings are fixed,
        // so only the title changes from caller to caller.
        SimpleText(
            modifier = Modifier.padding(top = AppDimens.space16),
            item = SimpleTextItem(
                text = stringResource(R.string.LS_PASSKEY_INFO_MESSAGE_3),
                textStyle = TextStyle(
                    color = colors.textOnMain,
                    fontSize = AppDimens.titleTextSize,
                    lineHeight = AppDimens.textSize28Alt
                ),
                iconSettings = IconSettings(
                    paddingValues = PaddingValues(end = AppDimens.space10),
                    height = AppDimens.textSize24Alt,
                    width = AppDimens.textSize24Alt
                ),
                drawableRes = R.drawable.ic_circle,
            )
        )
    }
}
