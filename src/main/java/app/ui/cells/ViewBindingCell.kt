/*
 * A base for binding-backed cells. It changes only measuring, and subclasses supply the binding
 * and their attach and detach behaviour.
 */
package app.ui.cells

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.ui.view.toUnspecifiedMeasureSpec
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.BaseModuleCellBlock

abstract class ViewBindingCell<V : ViewBinding>(context: Context) :
	BaseModuleCellBlock<V>(context) {
	/**
	 * Width passes through unchanged, but the height spec goes through toUnspecifiedMeasureSpec
	 * before the base measure.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec.toUnspecifiedMeasureSpec())
	}
}
