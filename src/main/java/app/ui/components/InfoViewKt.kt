/*
 * Renders a centred, padded column for one informational state: an optional tinted vector image or
 * looping Lottie animation, an optional title, a required description and an optional reload-style
 * button. All content comes from a single InfoViewItem, accepted under either of two parameter
 * names. Elements stack top to bottom, each with its own top padding, so a missing piece leaves no
 * gap.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import app.mocklocation.Drawables
import app.theme4.AppColors
import app.theme4.AppDimens
import ui.theme.DriverTheme
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun InfoView(
    modifier: Modifier = Modifier,
    item: InfoViewItem? = null,
    viewItem: InfoViewItem? = null,
) {
    // Prefers item over viewItem; when both are null, requireNotNull throws
    // IllegalArgumentException during composition.
    val item = requireNotNull(item ?: viewItem)
    Column(
        modifier = modifier.padding(AppDimens.space48),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A set image wins over an animation, so an item with both shows only the image, tinted
        // with the theme's textOnMain colour.
        if (item.imageRes != null) {
            Image(
                ImageVector.vectorResource(item.imageRes),
                contentDescription = null,
                modifier = Modifier.size(item.imageSize),
                colorFilter = ColorFilter.tint(DriverTheme.colorsLegacy.textOnMain)
            )
        } else if (item.animationRes != null) {
            // The composition loads from the raw resource asynchronously, so anim.value is null
            // and nothing is drawn until it is ready.
            val anim = rememberLottieComposition(LottieCompositionSpec.RawRes(item.animationRes))
            // IterateForever keeps the animation looping; progress is passed as a lambda so
            // LottieAnimation reads it itself on each frame.
            val progress = animateLottieCompositionAsState(
                composition = anim.value,
                iterations = LottieConstants.IterateForever
            )
            LottieAnimation(
                composition = anim.value,
                progress = { progress.value }
            )
        } else {
            // Skip both imageRes and animationRes
        }
        // Title is optional and omitted entirely when null.
        item.title?.let {
            Text(
                modifier = Modifier.padding(top = AppDimens.space14),
                text = it,
                color = DriverTheme.colorsLegacy.textOnMain,
                fontSize = AppDimens.titleTextSize,
                textAlign = TextAlign.Center,
            )
        }
        // Description is always shown, in the card text colour rather than the title's.
        Text(
            modifier = Modifier.padding(top = AppDimens.space05Alt),
            text = item.description,
            color = DriverTheme.colorsLegacy.textOnCard,
            fontSize = AppDimens.textSize16,
            textAlign = TextAlign.Center,
        )
        // Only the button's text and callback vary; colours, RELOAD type and reload icon are fixed
        // for every item.
        item.button?.let { button ->
            DriverButton(
                modifier = Modifier.padding(top = AppDimens.space18),
                state = BannerButtonState(
                    text = button.text,
                    callback = button.callback,
                    color = AppColors.shadow,
                    textColor = AppColors.black,
                    type = BannerButtonState.Type.RELOAD,
                    icon = Drawables.reloadIcon,
                ),
            )
        }
    }
}
