/*
 * A property delegate that stores a cell's content block and mirrors it into a FrameLayout
 * container. Assigning a block makes it the container's only child through setSingleView;
 * assigning null empties the container.
 */
package app.ui.cell2

import android.widget.FrameLayout
import app.ui.view.setSingleView
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.BaseModuleCellBlock
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ModuleCellDelegate(
    private val cellView: FrameLayout
) : ReadWriteProperty<DividerModuleCell<*>, BaseModuleCellBlock<*>?> {

    /**
     * This is the value getValue returns, and it is updated before the container is touched.
     */
    private var cell: BaseModuleCellBlock<*>? = null

    override fun getValue(
        thisRef: DividerModuleCell<*>,
        property: KProperty<*>
    ): BaseModuleCellBlock<*>? {
        return cell
    }

    override fun setValue(
        thisRef: DividerModuleCell<*>,
        property: KProperty<*>,
        value: BaseModuleCellBlock<*>?
    ) {
        cell = value
        if (value != null) {
            cellView.setSingleView(value)
        } else {
            // Null removes every child of the container, not only the block set previously.
            cellView.removeAllViews()
        }
    }
}
