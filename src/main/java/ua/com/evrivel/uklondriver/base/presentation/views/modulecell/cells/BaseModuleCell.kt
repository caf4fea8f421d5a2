/*
 * Base for a cell made of a left, main and right block, with the storage for each block left to
 * subclasses through abstract properties. Callers set the blocks through the put* setters, then
 * call attachBlocks or its aliases applyBlocks and initBlocks. Attaching disables the binding root
 * and attaches every block that is a BaseModuleCellBlock. detachBlocks reverses both steps.
 * Divider visibility, main-block padding and gravity, clicks and measuring go through the
 * DividerModuleCell hooks it overrides.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.resource.throttleFirst
import kotlinx.coroutines.CoroutineScope
import viewutils.disable
import viewutils.enable

abstract class BaseModuleCell<V: ViewBinding>(
    context: Context,
    attrs: AttributeSet?
) : DividerModuleCell<V>(context, attrs) {
    /**
     * Written here only by hideDivider and showDivider, with GONE or VISIBLE; what it drives is up
     * to the subclass.
     */
    protected abstract var dividerVisibility: Int

    /**
     * Left and right must be BaseModuleCellBlock, while the main block may be any View.
     */
    abstract var leftBlock: BaseModuleCellBlock<*>?
    abstract var mainBlock: View?
    abstract var rightBlock: BaseModuleCellBlock<*>?

    /**
     * Ignores the requested paddings and applies a fixed vertical padding of 8dp.
     */
    override fun setMainBlockPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Converts 8dp to pixels, with +0.5f rounding to the nearest pixel: density 2.625 gives
        // 21.5, truncated to 21 px; density 2.0 gives exactly 16.
        val paddingTop = (8 * resources.displayMetrics.density + 0.5f).toInt()
        // Does nothing while mainBlock is null, and the left and right paddings are always 0.
        mainBlock?.setPadding(0, paddingTop, 0, paddingTop)
    }

    // The screens set the blocks through these; the JVM names keep them apart from the property
    // setters.
    @JvmName("putLeftBlock")
    fun setLeftBlock(block: BaseModuleCellBlock<*>?) {
        leftBlock = block
    }

    @JvmName("putMainBlock")
    fun setMainBlock(block: View?) {
        mainBlock = block
    }

    @JvmName("putRightBlock")
    fun setRightBlock(block: BaseModuleCellBlock<*>?) {
        rightBlock = block
    }

    /** Attaches the blocks once all three are set. */
    fun applyBlocks() = attachBlocks()

    /**
     * Another name for attachBlocks, like applyBlocks.
     */
    fun initBlocks() = attachBlocks()

    fun attachBlocks() {
        // The root stays disabled while the blocks are attached, until detachBlocks or hideLoading
        // enables it again.
        viewBinding.root.disable()
        leftBlock?.attach()
        // A main block that is a plain View is neither attached nor detached; the explicit cast is
        // needed because an abstract var can't be smart-cast.
        if(mainBlock is BaseModuleCellBlock<*>){
            (mainBlock as BaseModuleCellBlock<*>).attach()
        }
        rightBlock?.attach()
    }

    fun detachBlocks() {
        // Blocks are detached in the same left, main, right order they were attached in.
        viewBinding.root.enable()
        leftBlock?.detach()
        if(mainBlock is BaseModuleCellBlock<*>){
            (mainBlock as BaseModuleCellBlock<*>).detach()
        }
        rightBlock?.detach()
    }

    /** Lays the main block out with the cell's fixed vertical padding. */
    fun prepareLayout() = setMainBlockPadding(0, 0, 0, 0)

    /** Ends the cell's loading state: the cell takes touches again. */
    fun hideLoading() = viewBinding.root.enable()

    fun setOnClickAction(
        scope: CoroutineScope?,
        onClickAction: () -> Unit
    ){
        // The listener sits on compoundRoot, and calling this again replaces the earlier action.
        compoundRoot.setOnClickListener {
            // Each click goes through throttleFirst with the given scope, which may be null.
            throttleFirst(scope) {
                onClickAction()
            }
        }
    }

    /**
     * Only clears the three block properties and doesn't call super, so anything leaving the
     * layout depends on the subclasses' setters.
     */
    override fun removeAllViews() {
        this.leftBlock = null
        this.mainBlock = null
        this.rightBlock = null
    }

    override fun setMainBlockGravity(gravity: Int) {
        // A fresh MATCH_PARENT by WRAP_CONTENT params object replaces the main block's old one, so
        // earlier margins or sizes are dropped; nothing happens when mainBlock is null.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.gravity = gravity
        }
        mainBlock?.layoutParams = params
    }

    override fun hideDivider() {
        dividerVisibility = View.GONE
    }

    override fun showDivider() {
        dividerVisibility = View.VISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring is handed to measureChildRoot for the binding root instead of FrameLayout
        // measuring its children itself.
        measureChildRoot(viewBinding.root, widthMeasureSpec, heightMeasureSpec)
    }
}
