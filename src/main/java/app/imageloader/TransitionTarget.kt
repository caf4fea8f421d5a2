package app.imageloader

import android.graphics.drawable.Drawable
import target.ImageTarget

/**
 * Exposes the current drawable so a crossfade can start from it.
 */
interface TransitionTarget : ImageTarget {

    /** The current [Drawable] displayed on the target. */
    val drawable: Drawable?
}
