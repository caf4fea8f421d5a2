/*
 * Module cell block with one image and a badge that showBadge and hideBadge switch directly.
 * attach disables the image and tints it with the disabled colour, and detach undoes both.
 */
package cellview

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.mocklocation.ColorRes2
import app.ui2.ViewUtils
import databinding.IconCellBinding
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.BaseModuleCellBlock

class IconCell(context: Context) : BaseModuleCellBlock<IconCellBinding>(context) {

    val imageView: ImageView
        get() = viewBinding.ivCellBlockItem

    override fun createViewBinding() = IconCellBinding.inflate(ViewUtils.layoutInflaterOf(this), this, true)

    fun hideBadge() {
        ViewUtils.setGone(viewBinding.ivBadge)
    }

    fun showBadge() {
        ViewUtils.setVisible(viewBinding.ivBadge)
    }

    override fun attach() {
        ViewUtils.setDisabled(imageView)
        imageView.setColorFilter(ContextCompat.getColor(context, ColorRes2.iconDisabled))
    }

    override fun detach() {
        ViewUtils.enableView(imageView)
        // Clearing the filter removes the tint that attach set.
        imageView.colorFilter = null
    }

    /**
     * Writes to the same view that imageView returns, so callers can use either one.
     */
    fun setCellIconResource(@DrawableRes iconRes: Int) {
        viewBinding.ivCellBlockItem.setImageResource(iconRes)
    }
}
