/*
 * Small variant of the three-slot cell: left, main and right slots are property delegates bound to
 * containers in the inflated binding. Divider visibility is delegated to a
 * DividerVisibilityDelegate built from a map of divider type to view and a
 * SmallDividerTypeProvider that wraps this cell. These initializers can use viewBinding because
 * the base init assigns it before they run. The class and resetMainDrawable are open, so
 * subclasses can change how the main background is restored.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.mocklocation.Drawables
import app.ui.binding.TripleModuleCellSmallBinding
import app.ui.cell.CellViewDelegate
import app.ui.cell2.DividerVisibilityDelegate
import app.ui.cell2.ModuleCellDelegate
import app.ui2.layoutInflaterOf
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType.DIVIDER_BOTTOM_BY_MAIN_CONTENT_TYPE
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType.DIVIDER_BOTTOM_FULL_CONTENT_TYPE
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType.DIVIDER_BOTTOM_MEDIUM_CONTENT_TYPE
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType.DIVIDER_TOP_FULL_CONTENT_TYPE

open class TripleModuleCellSmallView(
    context: Context,
    attrs: AttributeSet?
) : BaseModuleCell<TripleModuleCellSmallBinding>(context, attrs) {

    /**
     * Each delegate receives its container view at construction, so the containers are fixed for
     * the cell's lifetime.
     */
    override var leftBlock: BaseModuleCellBlock<*>? by ModuleCellDelegate(
        viewBinding.flBaseModuleCellLeftBlock
    )

    override var mainBlock: View? by CellViewDelegate(
        viewBinding.flBaseModuleContentBlock
    )

    override var rightBlock: BaseModuleCellBlock<*>? by ModuleCellDelegate(
        viewBinding.flBaseModuleCellRightBlock
    )

    /**
     * The map is built once here, and the provider wraps this cell so the delegate can look up the
     * current divider type.
     */
    override var dividerVisibility: Int by DividerVisibilityDelegate(
        dividersMap = getAllDividersByDividerTypeId(),
        getCurrentDividerType = SmallDividerTypeProvider(this)
    )

    override fun createViewBinding(): TripleModuleCellSmallBinding =
        TripleModuleCellSmallBinding.inflate(layoutInflaterOf(), this, true)

    /**
     * Each of the four DividerType values maps to its own divider view, so every type has an
     * entry.
     */
    private fun getAllDividersByDividerTypeId(): Map<DividerType, View> =
        mapOf(
            DIVIDER_TOP_FULL_CONTENT_TYPE to viewBinding.dividerTopFull,
            DIVIDER_BOTTOM_MEDIUM_CONTENT_TYPE to viewBinding.dividerBottomMedium,
            DIVIDER_BOTTOM_BY_MAIN_CONTENT_TYPE to viewBinding.dividerBottomByMain,
            DIVIDER_BOTTOM_FULL_CONTENT_TYPE to viewBinding.dividerBottomFull
        )

    /**
     * Restores the default module-cell background on the main background view, not on the cell
     * itself.
     */
    open fun resetMainDrawable() {
        setMainDrawable(ContextCompat.getDrawable(context, Drawables.bg_module_cell_main))
    }

    /**
     * A null drawable clears the background.
     */
    override fun setMainDrawable(drawable: Drawable?) {
        viewBinding.mainBlockBackground.background = drawable
    }
}
