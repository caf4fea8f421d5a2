/*
 * A cell block that inflates a material switch layout into itself. attach disables the switch and
 * detach enables it again.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.modulecell

import android.content.Context
import app.ui.binding.SwitchContentBinding
import app.ui2.enableView
import app.ui2.layoutInflaterOf
import app.ui2.setDisabled
import com.google.android.material.switchmaterial.SwitchMaterial
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.BaseModuleCellBlock

class SwitchModuleCellView(context: Context) : BaseModuleCellBlock<SwitchContentBinding>(context) {

    override fun attach() {
        switcher.setDisabled()
    }

    override fun detach() {
        switcher.enableView()
    }

    /**
     * Read through viewBinding, so it is only valid after the binding is created in the base class
     * init.
     */
    val switcher: SwitchMaterial
        get() = viewBinding.cellSwitcher

    override fun createViewBinding(): SwitchContentBinding {
        return SwitchContentBinding.inflate(layoutInflaterOf(), this, true)
    }
}
