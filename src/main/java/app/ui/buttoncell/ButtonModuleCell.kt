/*
 * A module cell that inflates ButtonModuleBinding into itself and exposes the btnSimple button.
 * Through the base class hooks, attach disables the button and detach re-enables it.
 */
package app.ui.buttoncell

import android.content.Context
import android.widget.Button
import app.databinding.ButtonModuleBinding
import app.views.enableView
import app.views.layoutInflater
import app.views.setDisabled
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.BaseModuleCellBlock

class ButtonModuleCell(context: Context) : BaseModuleCellBlock<ButtonModuleBinding>(context) {

    init {
        setupViews()
    }

    private fun setupViews() {
    }

    override fun attach() {
        button.setDisabled()
    }

    override fun detach() {
        button.enableView()
    }

    val button: Button
        get() = viewBinding.btnSimple

    /**
     * Passing this with attachToParent true adds the inflated layout directly to the cell.
     */
    override fun createViewBinding(): ButtonModuleBinding {
        return ButtonModuleBinding.inflate(layoutInflater(), this, true)
    }
}
