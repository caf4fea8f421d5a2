/*
 * A property delegate that treats several divider views as one visibility value on a
 * DividerModuleCell. Reading returns the visibility of the divider for the current type. Writing
 * shows only that divider, and only when the value is VISIBLE; every other divider is set to GONE.
 */
package app.ui.cell2

import android.view.View
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DividerVisibilityDelegate(
    private val dividersMap: Map<DividerType, View>,
    private val getCurrentDividerType: () -> DividerType
) : ReadWriteProperty<DividerModuleCell<*>, Int> {

    override fun getValue(
        thisRef: DividerModuleCell<*>,
        property: KProperty<*>
    ): Int {
        // If the current type has no view in the map, this throws instead of returning a default.
        return dividersMap.getOrElse(getCurrentDividerType()) {
            throw IllegalArgumentException("You must provide divider View for ${getCurrentDividerType()} ")
        }.visibility
    }

    override fun setValue(
        thisRef: DividerModuleCell<*>,
        property: KProperty<*>,
        value: Int
    ) {
        // The type is read once, so every view is compared against the same value.
        val currentDividerType = getCurrentDividerType()
        dividersMap.forEach {
            // Any value other than VISIBLE, including INVISIBLE, hides all dividers, so a later
            // read returns GONE.
            it.value.setViewVisible(it.key == currentDividerType && value == View.VISIBLE)
        }
    }

    private fun View.setViewVisible(isVisible: Boolean) {
        if (isVisible) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
