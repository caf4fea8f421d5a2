/*
 * Draws a tinted icon, a fixed space8 gap and annotated text in one row. The caller's modifier
 * decides the row's size and placement.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import app.theme4.AppDimens

@Composable
fun IconText(
    modifier: Modifier,
    @DrawableRes drawableRes: Int,
    tint: Color,
    text: AnnotatedString
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // drawableRes has to name a vector drawable, because it is loaded through
        // ImageVector.vectorResource.
        Icon(imageVector = ImageVector.vectorResource(drawableRes), contentDescription = "", tint = tint)
        Spacer(Modifier.width(AppDimens.space8))
        // The text is centered against the icon's height even though the row aligns its children
        // to the top.
        Text(text = text, modifier = Modifier.align(Alignment.CenterVertically),
            fontSize = AppDimens.titleTextSize)
    }
}
