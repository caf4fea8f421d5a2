/*
 * Shows one required text and an optional second text in a padded column with rounded corners.
 * Each text uses its own style or falls back to the theme's default style.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun TwoTextFields(
    modifier: Modifier = Modifier,
    item: TwoTextFieldsItem,
) {
    // Clip comes first, so a background in the caller's modifier is cut to the rounded shape, and
    // the padding then sits inside it.
    Column(
        verticalArrangement = Arrangement.spacedBy(AppDimens.space10, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.clip(RoundedCornerShape(AppDimens.space4))
            .then(other = modifier)
            .padding(AppDimens.space12)
    ) {
        Text(
            text = item.text1.text,
            modifier = Modifier, style = item.text1.textStyle ?: DriverTheme.typographyLegacy.defaultTextStyle()
        )
        // When text2 is null only one child is laid out, so no spacing gap is added.
        item.text2?.let {
            Text(
                text = it.text,
                modifier = Modifier, style = it.textStyle ?: DriverTheme.typographyLegacy.defaultTextStyle()
            )
        }

    }
}
