/*
 * Describes an image shown while loading or on error, given either as a drawable (gray by default)
 * or as a resource id.
 */
package imageloader

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

sealed class Placeholder {
    class DrawablePlaceholder(val drawable: Drawable = ColorDrawable(Color.GRAY)) : Placeholder()
    class ResourcePlaceholder(@DrawableRes val resourceId: Int) : Placeholder()
}
