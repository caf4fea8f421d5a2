/*
 * A cell that inflates a caption text view and a main text view into itself. Height is measured
 * through ViewBindingCell. attach calls setDisabled on both views, and detach calls enable on
 * both.
 */
package app.ui.cells

import android.content.Context
import android.widget.TextView
import databinding.CaptionMainCellBinding
import passkey.enable
import passkey.layoutInflaterOf
import passkey.setDisabled

class CaptionMainTextCell(context: Context) :
	ViewBindingCell<CaptionMainCellBinding>(context) {

	/**
	 * The final true argument attaches the inflated layout to this cell as its parent.
	 */
	override fun createViewBinding(): CaptionMainCellBinding =
		CaptionMainCellBinding.inflate(layoutInflaterOf(this), this, true)

	/**
	 * Reads through viewBinding on each access, not from a stored field.
	 */
	val captionTextView: TextView get() = viewBinding.tvCaption
	val mainTextView: TextView get() = viewBinding.tvMain

	override fun attach() {
		captionTextView.setDisabled()
		mainTextView.setDisabled()
	}

	override fun detach() {
		captionTextView.enable()
		mainTextView.enable()
	}
}
