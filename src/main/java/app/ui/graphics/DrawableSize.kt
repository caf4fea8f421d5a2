package app.ui.graphics

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

/** Returns the intrinsic size of this drawable as a [Size]. */
fun Drawable.getIntrinsicSize(): Size = computeIntrinsicSize()

/** Returns the [Handler] for the main looper associated with the current process. */
fun getMainHandler(): Handler = mainHandlerLazy.value

/**
 * NONE adds no locking around the first creation of the Handler.
 */
private val mainHandlerLazy = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

/**
 * Drawables without an intrinsic size report -1, so if either dimension is negative the result is
 * Size.Unspecified.
 */
private fun Drawable.computeIntrinsicSize() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
    Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
} else {
    Size.Unspecified
}
