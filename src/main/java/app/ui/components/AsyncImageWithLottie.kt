/*
 * Loads an image from a URL with Coil and draws a looping Lottie animation over it until loading
 * ends. The painter's state callback sets a remembered isLoading flag, and that flag decides
 * whether the animation is composed over the cropped image.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

// Shows the image and a looping Lottie animation on top of it while the image is not loaded
@Composable
fun AsyncImageWithLottie(
    modifier: Modifier = Modifier,
    imageUrl: String,
    placeholderRes: Int,
    lottieRawRes: Int
) {
    // Starts true so the animation shows from the first composition, before Coil reports any
    // state.
    var isLoading by remember { mutableStateOf(true) }

    val context = LocalContext.current

    // The request is rebuilt on each recomposition; if loading fails, Coil shows placeholderRes,
    // and crossfade blends the result in.
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .error(placeholderRes)
        .crossfade(true)
        .build()

    // Success and Error both end loading, so a failed URL hides the animation and leaves the
    // placeholder visible; Loading or Empty turn the animation back on.
    val painter = rememberAsyncImagePainter(
        model = imageRequest,
        onState = { state ->
            when (state) {
                is AsyncImagePainter.State.Success,
                is AsyncImagePainter.State.Error -> {
                    isLoading = false
                }

                is AsyncImagePainter.State.Loading,
                AsyncImagePainter.State.Empty -> {
                    isLoading = true
                }
            }
        }
    )

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // When the flag turns false this branch leaves composition, which removes the animation
        // and its remembered composition and uncovers the image drawn underneath.
        if (isLoading) {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRawRes))
            LottieAnimation(
                composition = composition,
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
