/*
 * Full-size three-slot cell: left, main and right slots are delegated properties bound to
 * containers in TripleModuleCellBinding, and their types are inferred from the delegates. Divider
 * visibility goes through a DividerVisibilityDelegate built from a map of the four divider views
 * and a DividerTypeProvider wrapping this cell. The same delegates work here as in the small cell
 * because the base init creates viewBinding before these initializers run. Unlike the small cell,
 * the class and resetMainDrawable are final.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.mocklocation.Drawables
import app.ui.binding.TripleModuleCellBinding
import app.ui.cell.CellViewDelegate
import app.ui.cell2.DividerVisibilityDelegate
import app.ui.cell2.ModuleCellDelegate
import app.ui2.layoutInflaterOf
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType.DIVIDER_BOTTOM_BY_MAIN_CONTENT_TYPE
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType.DIVIDER_BOTTOM_FULL_CONTENT_TYPE
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType.DIVIDER_BOTTOM_MEDIUM_CONTENT_TYPE
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.DividerModuleCell.DividerType.DIVIDER_TOP_FULL_CONTENT_TYPE

/**
 * This view consist of:
 * 1 FrameLayout for left block wrapper
 * 2 FrameLayout for main block wrapper
 * 3 FrameLayout for right block wrapper
 */
class TripleModuleCellView(
    context: Context,
    attrs: AttributeSet?
) : BaseModuleCell<TripleModuleCellBinding>(context, attrs) {

    /**
     * The container view is captured when the delegate is built; the property type comes from
     * ModuleCellDelegate.
     */
    override var leftBlock by ModuleCellDelegate(viewBinding.flBaseModuleCellLeftBlock)

    override var mainBlock: View? by CellViewDelegate(viewBinding.flBaseModuleContentBlock)

    override var rightBlock by ModuleCellDelegate(viewBinding.flBaseModuleCellRightBlock)

    /**
     * Uses DividerTypeProvider, where the small cell uses SmallDividerTypeProvider; the map keys
     * are the same.
     */
    override var dividerVisibility by DividerVisibilityDelegate(
        dividersMap = getAllDividersByDividerTypeId(),
        getCurrentDividerType = DividerTypeProvider(this)
    )

    override fun createViewBinding(): TripleModuleCellBinding =
        TripleModuleCellBinding.inflate(layoutInflaterOf(), this, true)

    /**
     * One distinct divider view for each of the four DividerType values.
     */
    private fun getAllDividersByDividerTypeId(): Map<DividerType, View> =
        mapOf(
            DIVIDER_TOP_FULL_CONTENT_TYPE to viewBinding.dividerTopFull,
            DIVIDER_BOTTOM_MEDIUM_CONTENT_TYPE to viewBinding.dividerBottomMedium,
            DIVIDER_BOTTOM_BY_MAIN_CONTENT_TYPE to viewBinding.dividerBottomByMain,
            DIVIDER_BOTTOM_FULL_CONTENT_TYPE to viewBinding.dividerBottomFull
        )

    /**
     * Puts the default bg_module_cell_main drawable back on the main background view, undoing any
     * earlier setMainDrawable call.
     */
    fun resetMainDrawable() {
        setMainDrawable(ContextCompat.getDrawable(context, Drawables.bg_module_cell_main))
    }

    /**
     * Sets the drawable on mainBlockBackground rather than on the cell; passing null removes the
     * background.
     */
    override fun setMainDrawable(drawable: Drawable?) {
        viewBinding.mainBlockBackground.background = drawable
    }
}
