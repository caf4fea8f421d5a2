/*
 * A cell holding one text view. It extends BaseModuleCellBlock directly rather than
 * ViewBindingCell, so its height measure spec reaches the base class without the
 * toUnspecifiedMeasureSpec conversion.
 */
package app.ui.cells

import android.content.Context
import android.widget.TextView
import databinding.MainAdditionalCellBinding
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.BaseModuleCellBlock
import passkey.enable
import passkey.layoutInflaterOf
import passkey.setDisabled

class MainAdditionalTextCell(context: Context) :
	BaseModuleCellBlock<MainAdditionalCellBinding>(context) {

	override fun createViewBinding(): MainAdditionalCellBinding =
		MainAdditionalCellBinding.inflate(layoutInflaterOf(this), this, true)

	val mainAdditionalTextView: TextView get() = viewBinding.tvCellMainAdditional

	/**
	 * attach calls setDisabled on the view and detach calls enable, so each call undoes the other.
	 */
	override fun attach() {
		mainAdditionalTextView.setDisabled()
	}

	override fun detach() {
		mainAdditionalTextView.enable()
	}
}
