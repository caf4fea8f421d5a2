// Stand-in for the zerobranch SwipeLayout library (com.zerobranch.layout), which no registry serves.
// Written from the app's calls: a FrameLayout whose top child (the card) follows a horizontal drag; a drag past
// half the width opens it (the listener's onOpen), close() brings it back (onClose). It is as high as its card,
// the views beneath it (what a swipe reveals) as high as the card too. W, x, y and d_2.a are the names the app's
// code calls them by.
package com.zerobranch.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface SwipeActionsListener {
        fun onOpen(direction: Int, isContinuous: Boolean)
        fun onClose()
    }

    interface d_2 : SwipeActionsListener {
        fun a(position: Int, isOpen: Boolean)
        override fun onOpen(direction: Int, isContinuous: Boolean) = a(direction, true)
    }

    private var listener: SwipeActionsListener? = null
    private var enabledSwipe = true
    private var downX = 0f
    private var dragging = false

    private val draggedItem: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null

    fun setEnabledSwipe(enabled: Boolean) {
        enabledSwipe = enabled
    }

    fun setOnActionsListener(listener: SwipeActionsListener?) {
        this.listener = listener
    }

    fun W(listener: d_2?) = setOnActionsListener(listener)

    /** Closes with animation. */
    fun x() = y(true)

    fun y(animated: Boolean) {
        val item = draggedItem ?: return
        val wasOpen = item.translationX != 0f
        item.animate().cancel()
        if (animated) item.animate().translationX(0f).start() else item.translationX = 0f
        if (wasOpen) listener?.onClose()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val card = draggedItem ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val wrapHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        measureChildWithMargins(card, widthMeasureSpec, 0, wrapHeight, 0)
        val params = card.layoutParams as MarginLayoutParams
        val width = resolveSize(card.measuredWidth + params.leftMargin + params.rightMargin + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(card.measuredHeight + params.topMargin + params.bottomMargin + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
        val inner = { size: Int -> MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) }
        for (i in 0 until childCount - 1) {
            getChildAt(i).measure(inner(width - paddingLeft - paddingRight), inner(height - paddingTop - paddingBottom))
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!enabledSwipe) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = event.x; dragging = false }
            MotionEvent.ACTION_MOVE -> dragging = abs(event.x - downX) > TOUCH_SLOP_PX * resources.displayMetrics.density
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val item = draggedItem
        if (!enabledSwipe || item == null) return super.onTouchEvent(event)
        val dx = event.x - downX
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_MOVE -> item.translationX = dx
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (event.actionMasked == MotionEvent.ACTION_UP && width > 0 && abs(dx) > width / 2f) {
                    item.animate().translationX(if (dx > 0) width.toFloat() else -width.toFloat()).start()
                    listener?.onOpen(if (dx > 0) RIGHT else LEFT, false)
                } else {
                    item.animate().translationX(0f).start()
                }
            }
        }
        return true
    }

    companion object {
        const val LEFT = 1
        const val RIGHT = 2
        private const val TOUCH_SLOP_PX = 8
    }
}
