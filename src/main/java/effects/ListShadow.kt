package effects

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme4.AppColors
import app.theme4.AppDimens

/**
 * A soft shadow along the top edge of a scrolling list, fading from the shadow colour to nothing,
 * drawn over the list where the content above it ends.
 */
@Composable
fun ListShadow(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(AppDimens.space4)
            .background(Brush.verticalGradient(listOf(AppColors.shadow.copy(alpha = 0.2f), Color.Transparent))),
    )
}
