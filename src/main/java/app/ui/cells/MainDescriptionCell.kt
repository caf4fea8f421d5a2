/*
 * A cell that inflates a main text view and a description text view into itself. Height is
 * measured through ViewBindingCell. attach and detach switch both views between setDisabled and
 * enable.
 */
package app.ui.cells

import android.content.Context
import android.widget.TextView
import databinding.MainDescriptionCellBinding
import passkey.enable
import passkey.layoutInflaterOf
import passkey.setDisabled

class MainDescriptionCell(context: Context) :
	ViewBindingCell<MainDescriptionCellBinding>(context) {

	override fun createViewBinding(): MainDescriptionCellBinding =
		MainDescriptionCellBinding.inflate(layoutInflaterOf(this), this, true)

	val description: TextView get() = viewBinding.tvDescription
	val mainTextView: TextView get() = viewBinding.tvMain

	/**
	 * Both views change together so the cell's two texts stay in the same state.
	 */
	override fun attach() {
		mainTextView.setDisabled()
		description.setDisabled()
	}

	override fun detach() {
		mainTextView.enable()
		description.enable()
	}
}
