/*
 * The smallest cell, holding one main text view inflated into itself and measured through
 * ViewBindingCell. attach calls setDisabled on the view and detach calls enable.
 */
package app.ui.cells

import android.content.Context
import android.widget.TextView
import databinding.MainCellBinding
import passkey.enable
import passkey.layoutInflaterOf
import passkey.setDisabled

class MainTextCell(context: Context) :
	ViewBindingCell<MainCellBinding>(context) {

	override fun createViewBinding(): MainCellBinding =
		MainCellBinding.inflate(layoutInflaterOf(this), this, true)

	val mainTextView: TextView get() = viewBinding.tvMain

	override fun attach() {
		mainTextView.setDisabled()
	}

	override fun detach() {
		mainTextView.enable()
	}
}
