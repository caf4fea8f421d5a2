/*
 * Draws a rounded, tinted pill holding an icon and a text label, with the colours, icon, text and
 * sizing all taken from one PaymentItem. The item's size supplies the outer padding, the gap
 * between icon and text, and the font size, so a single item decides the whole look; icon and text
 * share the same grey.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import locale.stringResource
import ui.theme.DriverTheme
import app.theme4.AppColors
import app.theme4.AppDimens

@Composable
fun DriverLabel(item: PaymentItem, modifier: Modifier = Modifier) {
    // The background is applied before the padding, so the tint and rounded corners also cover the
    // padded area.
    Row(
            modifier =
                    modifier.background(
                                    colorResource(item.tint),
                                    RoundedCornerShape(AppDimens.space6)
                            )
                            .padding(item.size.paddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services read only the label
        // beside it.
        Icon(
                painter = painterResource(item.icon),
                contentDescription = null,
                tint = AppColors.grey500
        )
        Spacer(Modifier.width(item.size.innerPadding))
        // Literal text takes priority over the resource id; with neither set, an empty label is
        // still laid out after the spacer.
        val text = item.text ?: item.textResId?.let { stringResource(it) } ?: ""
        Text(
                text = text,
                style =
                        DriverTheme.typographyLegacy.titleStyle.copy(
                                color = AppColors.grey500,
                                fontSize = item.size.textSize
                        )
        )
    }
}
