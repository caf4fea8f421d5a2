/*
 * Draws a divider for each RecyclerView item on top of its content. onDrawOver runs after the
 * items are drawn. It reuses one drawable and resets its bounds for each attached child.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.mocklocation.Drawables

// Draws a divider under every child, inset horizontally by the optional padding.
class BottomDividerDecoration(
    private val context: Context,
    @DimenRes private val paddingRes: Int? = null
) : RecyclerView.ItemDecoration() {
    /**
     * The non-null assertion throws at construction if the drawable cannot be loaded.
     */
    private val divider = ContextCompat.getDrawable(context, Drawables.divider)!!

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = 0 + getPaddingPixels()
        val dividerRight = parent.width - getPaddingPixels()
        val childCount = parent.childCount
        // childCount covers only attached children, so off-screen items get no divider.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            // Example: child bottom 200, bottom margin 8, drawable height 2 gives a divider from
            // 208 to 210.
            val dividerTop = (child.bottom + layoutParams.bottomMargin)
            val dividerBottom = dividerTop + divider.intrinsicHeight
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(c)
        }
    }

    /**
     * With no padding resource the inset is 0 on both sides.
     */
    private fun getPaddingPixels() = paddingRes?.let {
        context.resources.getDimensionPixelSize(paddingRes)
    } ?: 0
}
