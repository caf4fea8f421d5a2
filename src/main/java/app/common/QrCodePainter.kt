/*
 * Gives a Compose painter for a QR code. The bitmap is built on the IO dispatcher, and a
 * transparent square of the requested size stands in until it is ready. The bitmap state is keyed
 * on content alone, so only a content change clears it and triggers a rebuild. The painter is in
 * turn remembered per bitmap.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.theme4.AppDimens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
internal fun rememberQrCodeBitmapPainter(
    content: String,
    color: Int = Color.BLACK,
    backgroundColor: Int = Color.WHITE,
    size: Dp = AppDimens.space160,
    padding: Dp = AppDimens.spaceNone,
): BitmapPainter {
    val density = LocalDensity.current
    val sizePx = with(density) { size.roundToPx() }
    val paddingPx = with(density) { padding.roundToPx() }
    // Keyed on content, so new content starts from a fresh null bitmap.
    val bitmapState = remember(content) { mutableStateOf<Bitmap?>(null) }

    // The effect restarts when content or the bitmap changes. The null check stops a finished
    // bitmap from being rebuilt, and blank content never starts generation, so the placeholder
    // stays.
    LaunchedEffect(content, bitmapState.readBitmap()) {
        if (content.isNotBlank() && bitmapState.readBitmap() == null) {
            launch(Dispatchers.IO) {
                // Writing the state from the IO coroutine triggers recomposition. A null result
                // leaves the placeholder in place.
                bitmapState.writeBitmap(
                    QrBitmapFactory.createQrBitmap(
                        content = content,
                        sizePx = sizePx,
                        paddingPx = paddingPx,
                        color = color,
                        backgroundColor = backgroundColor,
                    )
                )
            }
        }
    }

    // The painter is rebuilt only when the bitmap instance changes. Until then a transparent
    // sizePx square is shown.
    return remember(bitmapState.readBitmap()) {
        val bitmap = bitmapState.readBitmap()
            ?: Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.TRANSPARENT)
            }
        BitmapPainter(bitmap.asImageBitmap())
    }
}

private fun MutableState<Bitmap?>.readBitmap(): Bitmap? = value

private fun MutableState<Bitmap?>.writeBitmap(bitmap: Bitmap?) {
    value = bitmap
}
