/*
 * Works like the plain module cell but inflates the alternative layout binding, attaching the
 * inflated views straight to this cell; attach and detach do nothing.
 */
package drarodor

import android.content.Context
import app.ui2.layoutInflaterOf
import databinding.ModuleCellAltBinding
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.BaseModuleCellBlock

class InflatingModuleCellAlt(context: Context) : BaseModuleCellBlock<ModuleCellAltBinding>(context) {
    override fun createViewBinding(): ModuleCellAltBinding {
        return ModuleCellAltBinding.inflate(layoutInflaterOf(), this, true)
    }

    override fun attach() = Unit

    override fun detach() = Unit
}
