/*
 * Draws a bottom sheet's header: a tinted handle image centered at the top, above a title strip
 * with rounded top corners and the theme's main background color. The outer column stacks the
 * handle row and the title box from the top. Inside the title box, a divider is overlaid on the
 * bottom edge of the title.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.mocklocation.Drawables
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun BottomSheetHeader(title: String) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppDimens.space8)
        ) {

            // contentDescription is null, so accessibility services treat the handle as
            // decorative; the tint gives it the same text color the title uses.
            Image(
                painterResource(id = Drawables.bottomSheetHandle),
                contentDescription = null,
                colorFilter = ColorFilter.tint(DriverTheme.colorsLegacy.textOnMain)
            )

        }


        // Clipping comes before background so the fill is cut to the rounded shape; swapping the
        // two would paint square corners.
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = AppDimens.space8,
                        topEnd = AppDimens.space8)
                )
                .background(DriverTheme.colorsLegacy.backgroundMain)
        ) {
            // fillMaxWidth here makes the text, and so the Box, span the full width, since the Box
            // has no size modifier of its own.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppDimens.space12),
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.textSize16
            )

            // Box children stack on top of each other, so the divider is drawn over the title's
            // bottom padding instead of below it.
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                false
            )
        }


    }
}
