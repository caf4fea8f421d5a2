/*
 * Base for a block inside a BaseModuleCell: a ModuleCellView that must implement attach and
 * detach.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells

import android.content.Context
import androidx.viewbinding.ViewBinding
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.ModuleCellView

abstract class BaseModuleCellBlock<V: ViewBinding>(context: Context): ModuleCellView<V>(context) {
    override fun onViewBindingReady() {
        super.onViewBindingReady()
        // Set after super so the block itself doesn't take clicks meant for the enclosing cell.
        isClickable = false
    }

    /**
     * Called from [BaseModuleCell.attachBlocks].
     */
    abstract fun attach()

    /**
     * Called from [BaseModuleCell.detachBlocks].
     */
    abstract fun detach()
}
