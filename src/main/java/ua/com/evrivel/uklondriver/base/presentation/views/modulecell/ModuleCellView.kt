/*
 * Abstract FrameLayout base for cells that inflate their own view binding during construction. The
 * init block calls createViewBinding and then onViewBindingReady. It runs before subclass property
 * initializers, so overrides must not depend on subclass fields, while subclass initializers can
 * already use viewBinding. measureChildRoot lets a subclass measure a single root child and take
 * on its size.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.modulecell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.ui.view.toUnspecifiedMeasureSpec

abstract class ModuleCellView<V : ViewBinding> : FrameLayout {

    protected lateinit var viewBinding: V

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Called once, right after viewBinding is assigned.
     */
    protected open fun onViewBindingReady() = Unit

    init {
        initViews()
    }

    private fun initViews() {
        viewBinding = createViewBinding()
        onViewBindingReady()
    }

    // Width spec reduced by the horizontal margins of the given view
    private fun computeChildMeasureSpec(widthMeasureSpec: Int, childView: View): Int {
        val lp = childView.layoutParams

        // Example: a width spec of 400 in EXACTLY mode and child margins of 16 and 16 give a spec
        // of 368 in EXACTLY mode. The mode is copied through unchanged.
        val width = if (lp is ViewGroup.MarginLayoutParams) {
            val widthPadding = lp.leftMargin + lp.rightMargin
            View.MeasureSpec.getSize(widthMeasureSpec) - widthPadding
        } else {
            View.MeasureSpec.getSize(widthMeasureSpec)
        }

        val mode = View.MeasureSpec.getMode(widthMeasureSpec)
        return View.MeasureSpec.makeMeasureSpec(width, mode)
    }

    protected fun measureChildRoot(childRootView: View, widthSpec: Int, heightSpec: Int) {
        // The parent has already subtracted this cell's own margins from widthSpec, so only the
        // child root's margins are taken off here.
        val parentWidth = computeChildMeasureSpec(widthSpec, childRootView)
        // Height is left unconstrained so the child can measure its full content height.
        val parentHeight = heightSpec.toUnspecifiedMeasureSpec()
        childRootView.measure(parentWidth, parentHeight)
        // The cell adopts the child's size, so its own padding is not added.
        setMeasuredDimension(childRootView.measuredWidth, childRootView.measuredHeight)
    }

    val compoundRoot: View
        get() = this

    abstract fun createViewBinding(): V
}
