// Stand-in for the tutorial-bubble library (BubbleShowCase), which no registry serves. Written from
// the app's calls: a plain bubble (icon, title, text, up to two buttons, close image) laid over the
// activity next to its target, on a dimmed overlay. The close image is always drawn, as the callers
// take it for the bubble's own: the caller's closeActionImage, else a plain placeholder (a dark grey
// dot, 24dp); touched, it dismisses its bubble, as the library's own close action does. Clicks reach
// ViewStateListener under both names the callers use: the primary button onDetach, the secondary
// onPause, the close image (after the dismissal) onShow, the target onResume, the dim background
// onHide, the bubble onAttach.
package app.animation

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class BubbleShowCase internal constructor(private val b: BubbleShowCaseBuilder) {

    enum class HighlightMode { VIEW_SURFACE, VIEW_LAYOUT }
    enum class Type { VIEW_SURFACE, VIEW_LAYOUT }
    enum class ArrowPosition { TOP, BOTTOM, LEFT, RIGHT }
    enum class Position { TOP, BOTTOM }

    private val root = b.activity.findViewById<ViewGroup>(android.R.id.content)
    private val overlay = FrameLayout(b.activity)

    internal fun show(): BubbleShowCase {
        val target = b.target
        val rect = Rect().also { target?.getGlobalVisibleRect(it) }
        val bubble = bubbleView()
        overlay.setBackgroundColor(b.overlayColor)
        overlay.setOnTouchListener { _, e ->
            if (e.action == MotionEvent.ACTION_UP) {
                if (target != null && !b.targetClickDisabled && Rect().also { target.getGlobalVisibleRect(it) }.contains(e.rawX.toInt(), e.rawY.toInt())) {
                    b.listener?.apply { onResume(this@BubbleShowCase); onTargetClick(this@BubbleShowCase) }
                } else {
                    b.listener?.apply { onHide(this@BubbleShowCase); onBackgroundDimClick(this@BubbleShowCase); onBackgroundClick(this@BubbleShowCase) }
                    if (b.dismissOnTouch) dismiss()
                }
            }
            true
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rootTop = IntArray(2).also { root.getLocationOnScreen(it) }[1]
        // Above the target when asked or when it sits in the lower half, else below it.
        if (target != null && (b.above || rect.centerY() > root.height / 2)) {
            params.gravity = Gravity.BOTTOM
            params.bottomMargin = (root.height + rootTop - rect.top).coerceAtLeast(0)
        } else {
            params.topMargin = (if (target != null) rect.bottom - rootTop else 0).coerceAtLeast(0)
        }
        overlay.addView(bubble, params)
        root.addView(overlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        b.listener?.onShown(this)
        return this
    }

    private fun bubbleView(): View {
        val ctx = b.activity
        val pad = (16 * ctx.resources.displayMetrics.density).toInt()
        val box = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply { setColor(b.backgroundColor); cornerRadius = b.radius }
            setOnClickListener { b.listener?.apply { onAttach(this@BubbleShowCase); onBubbleClick(this@BubbleShowCase) } }
        }
        val head = LinearLayout(ctx).apply { gravity = Gravity.CENTER_VERTICAL }
        (b.icon ?: b.iconRes?.let { ctx.getDrawable(it) })?.let { head.addView(ImageView(ctx).apply { setImageDrawable(it) }) }
        head.addView(text(b.title, b.titleColor), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        head.addView(ImageView(ctx).apply {
            b.closeImage?.let { setImageResource(it) }
                ?: setImageDrawable(GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.DKGRAY); setSize(pad * 3 / 2, pad * 3 / 2) })
            b.closeIconColor?.let { setColorFilter(it) }
            setOnClickListener { dismiss(); b.listener?.apply { onShow(this@BubbleShowCase); onCloseActionImageClick(this@BubbleShowCase) } }
        })
        box.addView(head)
        box.addView(text(b.description, b.descriptionColor).apply { setPadding(0, b.messagePadding, 0, b.messagePadding) })
        b.customView?.let { box.addView(it()) }
        val buttons = LinearLayout(ctx).apply { gravity = Gravity.END }
        b.secondaryText?.let { buttons.addView(button(it) { onPause(this@BubbleShowCase); onSecondaryButtonClick(this@BubbleShowCase) }) }
        b.primaryText?.let { buttons.addView(button(it) { onDetach(this@BubbleShowCase); onPrimaryButtonClick(this@BubbleShowCase) }) }
        box.addView(buttons)
        return box
    }

    private fun text(value: CharSequence?, color: Int) = TextView(b.activity).apply {
        text = value
        setTextColor(color)
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun button(label: CharSequence, event: ViewStateListener.() -> Unit) = Button(b.activity).apply {
        text = label
        setTextColor(b.buttonTextColor)
        b.buttonBackgroundColor?.let { setBackgroundColor(it) }
        setOnClickListener { b.listener?.event() }
    }

    fun dismiss() {
        root.removeView(overlay)
    }

    /**
     * Here the overlay is removed at once, with no animation, unlike the library's animated
     * dismissal.
     */
    fun dismissAnimation() = dismiss()
}

class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var title: CharSequence? = null
    internal var description: CharSequence? = null
    internal var icon: Drawable? = null
    internal var iconRes: Int? = null
    internal var closeImage: Int? = null
    internal var primaryText: CharSequence? = null
    internal var secondaryText: CharSequence? = null
    internal var target: View? = null
    internal var listener: ViewStateListener? = null
    internal var above = false
    internal var targetClickDisabled = false
    internal var dismissOnTouch = false
    internal var backgroundColor = Color.WHITE
    internal var titleColor = Color.BLACK
    internal var descriptionColor = Color.DKGRAY
    internal var buttonTextColor = Color.rgb(0x0D, 0x47, 0xA1)
    internal var buttonBackgroundColor: Int? = null
    internal var closeIconColor: Int? = null
    internal var overlayColor = Color.argb(0x66, 0, 0, 0)
    internal var radius = 24f
    internal var messagePadding = 0
    internal var customView: (() -> View)? = null

    fun title(value: CharSequence?) = apply { title = value }
    fun setTitle(value: CharSequence?) = title(value)
    fun withTitle(value: CharSequence?) = title(value)
    fun description(value: CharSequence?) = apply { description = value }
    fun setDescription(value: CharSequence?) = description(value)
    fun withDescription(value: CharSequence?) = description(value)
    fun setMessage(value: CharSequence?) = description(value)
    fun setMessagePadding(px: Int) = apply { messagePadding = px }
    fun image(value: Drawable?) = apply { icon = value }
    fun setIcon(res: Int) = apply { iconRes = res }
    fun setIcon(value: Drawable?) = image(value)
    fun setIconRes(res: Int) = setIcon(res)
    fun closeActionImage(res: Int) = apply { closeImage = res }
    fun buttonText(value: CharSequence?) = apply { primaryText = value }
    fun primaryButtonText(value: CharSequence?) = buttonText(value)
    fun setButtonText(value: CharSequence?) = buttonText(value)
    fun setRightButton(value: CharSequence?) = buttonText(value)
    fun withActionText(value: CharSequence?) = buttonText(value)
    fun secondaryButtonText(value: CharSequence?) = apply { secondaryText = value }
    fun setSecondaryButtonText(value: CharSequence?) = secondaryButtonText(value)
    fun setSecondButtonText(value: CharSequence?) = secondaryButtonText(value)
    fun setLeftButton(value: CharSequence?) = secondaryButtonText(value)
    fun targetView(view: View?) = apply { target = view }
    fun setTargetView(view: View?) = targetView(view)
    fun setTarget(view: View?) = targetView(view)
    fun attachTo(view: View?) = targetView(view)
    fun anchorViewToHighlight(view: View?) = targetView(view)
    fun listener(value: ViewStateListener) = apply { listener = value }
    fun setListener(value: ViewStateListener) = listener(value)
    fun withListener(value: ViewStateListener) = listener(value)
    /**
     * The mode is ignored here, so the target is never highlighted on the dimmed overlay, unlike
     * the library, which highlights the target's surface or layout.
     */
    fun highlightMode(mode: BubbleShowCase.HighlightMode) = this
    fun setTargetType(type: BubbleShowCase.Type) = this
    fun setArrowPosition(position: BubbleShowCase.ArrowPosition) = apply { above = position == BubbleShowCase.ArrowPosition.BOTTOM }
    fun setPosition(position: BubbleShowCase.Position) = apply { above = position == BubbleShowCase.Position.TOP }
    fun disableTargetClick(value: Boolean) = apply { targetClickDisabled = value }
    fun setDismissOnTouch(value: Boolean) = apply { dismissOnTouch = value }
    fun setCancelable(value: Boolean) = setDismissOnTouch(value)
    fun backgroundColor(color: Int) = apply { backgroundColor = color }
    fun setBackgroundColor(color: Int) = backgroundColor(color)
    /**
     * The colour is ignored because this stub draws no arrow at all, unlike the library, whose
     * bubble has an arrow pointing at the target.
     */
    fun arrowColor(color: Int) = this
    fun textColor(color: Int) = apply { titleColor = color; descriptionColor = color }
    fun titleTextColor(color: Int) = apply { titleColor = color }
    fun setTitleColor(color: Int) = titleTextColor(color)
    fun descriptionTextColor(color: Int) = apply { descriptionColor = color }
    fun setDescriptionColor(color: Int) = descriptionTextColor(color)
    fun buttonTextColor(color: Int) = apply { buttonTextColor = color }
    fun setButtonColor(color: Int) = buttonTextColor(color)
    fun buttonBackgroundColor(color: Int) = apply { buttonBackgroundColor = color }
    fun closeIconColor(color: Int) = apply { closeIconColor = color }
    fun setOverlayColor(color: Int) = apply { overlayColor = color }
    fun setRadius(value: Float) = apply { radius = value }

    fun show(): BubbleShowCase = BubbleShowCase(this).show()

    /** Shows the bubble with the given view under its message. */
    fun setCustomView(factory: () -> View): BubbleShowCase = apply { customView = factory }.show()
}
