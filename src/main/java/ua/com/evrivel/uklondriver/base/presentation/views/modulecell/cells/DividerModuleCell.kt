/*
 * Abstract cell that keeps a current divider type and whether the divider is shown. Each show
 * method first stores its type and then goes through setDividerVisible, which calls the subclass's
 * showDivider or hideDivider. Because the type is stored first, an implementation of showDivider
 * can read currentDividerType and get the new value. resetDividers returns to the bottom-by-main
 * type and hides the divider.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.ModuleCellView
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType.DIVIDER_BOTTOM_BY_MAIN_CONTENT_TYPE
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType.DIVIDER_BOTTOM_FULL_CONTENT_TYPE
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType.DIVIDER_BOTTOM_MEDIUM_CONTENT_TYPE
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType.DIVIDER_TOP_FULL_CONTENT_TYPE

abstract class DividerModuleCell<V : ViewBinding>(
    context: Context,
    attrs: AttributeSet?
) : ModuleCellView<V>(context, attrs) {

    /**
     * Written only by setDividerVisible, and it is never read outside that method.
     */
    private var dividerVisible = false

    /**
     * Starts as bottom-by-main, which is the same type resetDividers restores; the show methods
     * and resetDividers are the code shown assigning it.
     */
    internal var currentDividerType = DIVIDER_BOTTOM_BY_MAIN_CONTENT_TYPE

    fun showTopFullDivider() {
        currentDividerType = DIVIDER_TOP_FULL_CONTENT_TYPE
        setDividerVisible(true)
    }

    fun showBottomMediumDivider() {
        currentDividerType = DIVIDER_BOTTOM_MEDIUM_CONTENT_TYPE
        setDividerVisible(true)
    }

    fun showBottomFullDivider() {
        currentDividerType = DIVIDER_BOTTOM_FULL_CONTENT_TYPE
        setDividerVisible(true)
    }

    /**
     * Back to the defaults: the bottom-by-main type, hidden.
     */
    fun resetDividers() {
        currentDividerType = DIVIDER_BOTTOM_BY_MAIN_CONTENT_TYPE
        setDividerVisible(false)
    }

    abstract fun showDivider()
    abstract fun hideDivider()

    abstract fun setMainDrawable(drawable: Drawable?)
    abstract fun setMainBlockGravity(gravity: Int)
    /**
     * The defaults are declared here, so a call through this type with no arguments passes 0, 8,
     * 0, 8 to whichever override runs.
     */
    abstract fun setMainBlockPadding(left: Int = 0, top: Int = 8, right: Int = 0, bottom: Int = 8)

    private fun setDividerVisible(value: Boolean) {
        dividerVisible = value
        if (dividerVisible) showDivider() else hideDivider()
    }

    enum class DividerType {
        DIVIDER_TOP_FULL_CONTENT_TYPE,
        DIVIDER_BOTTOM_MEDIUM_CONTENT_TYPE,
        DIVIDER_BOTTOM_BY_MAIN_CONTENT_TYPE,
        DIVIDER_BOTTOM_FULL_CONTENT_TYPE
    }
}
