/*
 * Draws five clickable star icons in a row, colors them by the given rating, and reports a 1-based
 * rating through onClick when a star is tapped.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

// Рейтинг звездочками

@Composable
fun DriverRating(
    modifier: Modifier = Modifier,
    rating: Int,
    onClick: (rating: Int) -> Unit
) {
    LazyRow(
        modifier = modifier,
    ) {
        // The index `it` runs from 0 to 4; tapping index 2 calls onClick(3), so callers receive
        // values 1 to 5.
        items(5) {
            // Passing a null indication with this interaction source means taps show no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // Stars whose index is below rating get textOnMain and the rest get green: rating 3
            // colors indices 0 to 2 one way and 3 to 4 the other, and rating 0 makes all five
            // green.
            Icon(
                painter = painterResource(id = resources.DriverDrawables.star),
                contentDescription = "",
                modifier = Modifier
                    .size(app.theme4.AppDimens.space32Alt)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        onClick = { onClick(it + 1) }
                    ),
                tint =
                    if (rating > it)
                        ui.theme.DriverTheme.colorsLegacy.textOnMain
                    else
                        app.theme4.AppColors.green
            )
            // No spacer after the last star
            if (it != 4) {
                Spacer(modifier = Modifier.width(app.theme4.AppDimens.space8))
            }
        }
    }
}
