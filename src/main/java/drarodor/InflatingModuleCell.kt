/*
 * A module cell block that inflates its layout binding directly into itself and does nothing on
 * attach or detach.
 */
package drarodor

import android.content.Context
import app.ui2.layoutInflaterOf
import databinding.ModuleCellBinding
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.BaseModuleCellBlock

class InflatingModuleCell(context: Context) : BaseModuleCellBlock<ModuleCellBinding>(context) {
    override fun createViewBinding(): ModuleCellBinding {
        return ModuleCellBinding.inflate(layoutInflaterOf(), this, true)
    }

    override fun attach() = Unit

    override fun detach() = Unit
}
