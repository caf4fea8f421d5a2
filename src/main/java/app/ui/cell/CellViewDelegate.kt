/*
 * Property delegate for a cell's content view that stores the assigned view and mirrors it into
 * the host FrameLayout, so reads return the last value set.
 */
package app.ui.cell

import android.view.View
import android.widget.FrameLayout
import app.ui.view.setSingleView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell

class CellViewDelegate(private val cellView: FrameLayout) : ReadWriteProperty<DividerModuleCell<*>, View?> {

    private var value: View? = null

    override fun getValue(thisRef: DividerModuleCell<*>, property: KProperty<*>): View? {
        return value
    }

    override fun setValue(thisRef: DividerModuleCell<*>, property: KProperty<*>, value: View?) {
        this.value = value
        // A non-null view goes through setSingleView, while null removes every child from the
        // container.
        value?.let { cellView.setSingleView(it) } ?: cellView.removeAllViews()
    }
}
