/*
 * Module cell block holding one image with a badge overlay. attach greys and disables the image,
 * and detach re-enables it and clears the tint. The badge is shown through updateBadge and removed
 * through hideBadge.
 */
package cellview

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.mocklocation.ColorRes2
import app.ui2.ViewUtils
import databinding.BadgedIconCellBinding
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.BaseModuleCellBlock

class BadgedIconCell(context: Context) : BaseModuleCellBlock<BadgedIconCellBinding>(context) {

    val imageView: ImageView
        get() = viewBinding.ivCellBlockItem

    /**
     * Inflates straight into this view with attachToParent set, so the binding's root needs no
     * separate addView.
     */
    override fun createViewBinding() = BadgedIconCellBinding.inflate(ViewUtils.layoutInflaterOf(this), this, true)

    // the badge is always shown; the flag only adds the top and end offset
    fun updateBadge(withPadding: Boolean) = with(viewBinding) {
        if (withPadding) {
            ViewUtils.setPaddings(ivBadge, paddingTop = 4, paddingEnd = 4)
        }
        ViewUtils.setVisible(ivBadge)
    }

    fun hideBadge() {
        ViewUtils.setGone(viewBinding.ivBadge)
    }

    override fun attach() {
        ViewUtils.setDisabled(imageView)
        // Tints with the disabled icon colour; detach removes this tint by setting the filter to
        // null.
        imageView.setColorFilter(ContextCompat.getColor(context, ColorRes2.iconDisabled))
    }

    override fun detach() {
        ViewUtils.enableView(imageView)
        imageView.colorFilter = null
    }

    private companion object
}
