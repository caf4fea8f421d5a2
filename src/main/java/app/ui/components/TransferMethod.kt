/*
 * Renders a TransferMethodItem as a full-width row with a rounded card background. The row shows a
 * left icon, a weighted name and an optional right icon. The item's state decides the background,
 * the name colour and whether taps are handled. Both the click and the long-click callback receive
 * the item itself.
 */
package app.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme4.AppDimens
import app.theme4.LegacyTypography
import locale.stringResource
import ui.theme.DriverTheme

/**
 * One transfer method row: its icon, its name (text or resource) and the optional right icon. A
 * DISABLED item takes no clicks and shows its name as inactive.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TransferMethodItem.transferMethod(
    click: (TransferMethodItem) -> Unit,
    longClick: (TransferMethodItem) -> Unit,
) {
    val colors = DriverTheme.colorsLegacy
    // Only DISABLED turns off clicks and long clicks. SELECTED differs from the other states only
    // in using backgroundCardMid instead of backgroundCard.
    val enabled = state != TransferMethodItem.ItemState.DISABLED
    // The click modifier comes before the padding, so the whole padded row takes taps, not just
    // its children.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (state == TransferMethodItem.ItemState.SELECTED) colors.backgroundCardMid else colors.backgroundCard,
                RoundedCornerShape(AppDimens.space8)
            )
            .combinedClickable(enabled = enabled, onClick = { click(this) }, onLongClick = { longClick(this) })
            .padding(AppDimens.space12)
    ) {
        Icon(painter = painterResource(leftIconRes), contentDescription = null, tint = colors.textOnCard)
        // A non-null name wins over nameRes; with neither set, the label is an empty string. The
        // weight lets the text take all width left after the icons.
        Text(
            text = name ?: nameRes?.let { stringResource(it) }.orEmpty(),
            style = LegacyTypography.bodyStyle,
            color = if (enabled) colors.textOnCard else colors.textInactive,
            modifier = Modifier.weight(1f).padding(start = textPaddingStart)
        )
        // Without a rightIcon nothing follows the text, and the weighted text widens to fill the
        // row.
        rightIcon?.let { Icon(painter = painterResource(it.iconRes), contentDescription = null, tint = it.tint) }
    }
}
