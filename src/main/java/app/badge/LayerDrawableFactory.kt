/*
 * Stacks a given drawable and a corner badge drawable into one LayerDrawable. The given image is
 * centered and the badge is pinned to the top end corner.
 */
package app.badge

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import app.mocklocation.Drawables

class LayerDrawableFactory {

    /**
     * Both the two-argument getDrawable and setLayerGravity need API 23.
     */
    @RequiresApi(23)
    fun createLayerDrawable(resources: Resources, @DrawableRes drawableRes: Int): Drawable {
        val topLayer = resources.getDrawable(drawableRes, null)
        val bottomLayer = resources.getDrawable(Drawables.cornerBadge, null)

        // Array order is drawing order: index 0 is drawn first, so the badge at index 1 paints
        // over the image.
        val layers: Array<Drawable> = arrayOf(topLayer, bottomLayer)

        val d = LayerDrawable(layers)
        d.setLayerGravity(0, Gravity.CENTER)
        d.setLayerGravity(1, Gravity.TOP or Gravity.END)

        return d
    }
}
