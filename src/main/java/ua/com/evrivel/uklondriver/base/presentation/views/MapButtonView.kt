/*
 * An image button that flips a checked flag on each click. It shows the flag two ways: as the
 * checked drawable state, for state-list drawables, and as a colour filter chosen from two colour
 * resources. Clicks call toggle, toggle goes through the isChecked setter, and setChecked stores
 * the flag, notifies the listener and then redraws.
 */
package ua.com.evrivel.uklondriver.base.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import app.mocklocation.ColorRes2

class MapButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {

    var onCheckedChangeListener: ((checked: Boolean) -> Unit)? = null

    init {
        setOnClickListener { toggle() }
    }

    /**
     * Initialised after the init block runs. No harm follows, because init only registers a click
     * listener and no click can arrive during construction.
     */
    private var checked: Boolean = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one spare slot so that mergeDrawableStates has room to append state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_checked))
        }
        return drawableState
    }

    override fun setChecked(checkedState: Boolean) {
        checked = checkedState
        // The listener fires on every call, even when the new value equals the old one.
        onCheckedChangeListener?.invoke(checked)
        refreshDrawableState()
        setColorFilter(
            ResourcesCompat.getColor(
                resources,
                if (checked) ColorRes2.map_button_checked else ColorRes2.map_button_unchecked,
                null
            )
        )
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        isChecked = !checked
    }
}
