/*
 * Draws a section header from a SectionTitleModel: a full-width row filled with the container
 * colour, holding an optional icon and then the title, both centred vertically.
 */
package uikit

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.theme4.AppDimens

/** A section header: optional tinted icon, then the title, on containerColor. */
data class SectionTitleModel(
    val title: String,
    val textStyle: TextStyle,
    @DrawableRes val leftIcon: Int? = null,
    val iconTintColor: Color? = null,
    val containerColor: Color,
)

/**
 * The caller's modifier is appended after the background, so any padding it adds lies inside the
 * coloured row.
 */
@Composable
fun SectionTitle(modifier: Modifier = Modifier, model: SectionTitleModel) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .background(model.containerColor)
        .then(modifier),
    verticalAlignment = Alignment.CenterVertically,
) {
    model.leftIcon?.let {
        // Drawn only when leftIcon is set. With no iconTintColor it takes the surrounding
        // LocalContentColor, and the null description marks it decorative for accessibility.
        Icon(
            painter = painterResource(it),
            contentDescription = null,
            tint = model.iconTintColor ?: LocalContentColor.current,
            modifier = Modifier.padding(end = AppDimens.space8),
        )
    }
    /**
     * The title shares iconTintColor. When that is null, Color.Unspecified lets the colour from
     * textStyle or the content colour apply.
     */
    Text(text = model.title, style = model.textStyle, color = model.iconTintColor ?: Color.Unspecified)
}
