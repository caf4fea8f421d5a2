/*
 * Row with a title, a subtitle and a switch. Tapping anywhere on the row flips the switch and
 * reports the new state to a listener set through setOnCheckedChangeListener.
 */
package ua.com.evrivel.uklondriver.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SwitchRowBinding
import app.di.StyleableAttrIds

class SwitchTextDescriptionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = SwitchRowBinding.inflate(LayoutInflater.from(this.context), this, true)

    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        setupRowClick()
        // Title and subtitle come from XML attributes: index 1 is read as the title and index 0 as
        // the subtitle. The typed array is recycled right after reading.
        val props = context.theme.obtainStyledAttributes(attrs, StyleableAttrIds.SWITCH_TEXT_DESCRIPTION_VIEW, 0, 0)
        binding.apply {
            titleText.text = props.getString(1)
            subtitleText.text = props.getString(0)
        }
        props.recycle()
    }

    fun setDescription(descriptionText: String) {
        binding.apply {
            subtitleText.text = descriptionText
        }
    }

    /**
     * Changes the switch without calling the listener, which fires only on a row click.
     */
    fun setIsChecked(isChecked: Boolean) {
        binding.apply {
            switchView.isChecked = isChecked
        }
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: (Boolean) -> Unit) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    fun setTitle(titleText: String) {
        binding.apply {
            this.titleText.text = titleText
        }
    }

    private fun setupRowClick() {
        binding.apply {
            rowLayout.setOnClickListener {
                switchView.isChecked = !switchView.isChecked
                // Until a listener is set, a click still toggles the switch but reports nothing.
                onCheckedChangeListener?.invoke(switchView.isChecked)
            }
        }
    }
}
