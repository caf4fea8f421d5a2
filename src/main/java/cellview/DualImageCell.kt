/*
 * Module cell block with two images, left and right, taken from its binding. attach disables both
 * and detach re-enables both; unlike the single-icon cells, it changes no tint.
 */
package cellview

import android.content.Context
import android.widget.ImageView
import app.ui2.ViewUtils
import databinding.DualImageCellBinding
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.BaseModuleCellBlock

class DualImageCell(context: Context) : BaseModuleCellBlock<DualImageCellBinding>(context) {

    val leftImageView: ImageView
        get() = viewBinding.ivCellLeftItem

    val rightImageView: ImageView
        get() = viewBinding.ivCellRightItem

    /**
     * Inflates into this view with attachToParent set, as the other cell blocks do.
     */
    override fun createViewBinding() = DualImageCellBinding.inflate(ViewUtils.layoutInflaterOf(this), this, true)

    override fun attach() {
        ViewUtils.setDisabled(leftImageView)
        ViewUtils.setDisabled(rightImageView)
    }

    override fun detach() {
        ViewUtils.enableView(leftImageView)
        ViewUtils.enableView(rightImageView)
    }
}
