/*
 * Holds the two callbacks that loadImage invokes with the loaded bitmap or with a failure message.
 */
package imageloader

import android.graphics.Bitmap

class RequestListener(
        val onResourceReady: (Bitmap) -> Unit,
        val onLoadFailed: (String) -> Unit
)
