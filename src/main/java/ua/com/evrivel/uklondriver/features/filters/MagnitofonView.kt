/*
 * Wraps three inflated radio options as a selector for AcceptMode AUTO, ETHER and OFF. Checking an
 * option records the previous and new mode and passes both to onStateChangeListener. setState
 * checks the matching option through the same checked-change path, so changes made in code also
 * notify the listener.
 */
package ua.com.evrivel.uklondriver.features.filters

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import app.filters.editor.AcceptModeView
import app.binding.RadioOptionsBinding
import views.layoutInflaterOf

class MagnitofonView(
        context: Context,
        attrs: AttributeSet?
) : RadioGroup(context, attrs) {

    private val binding = RadioOptionsBinding.inflate(layoutInflaterOf(this), this)

    var onStateChangeListener: ((previousState: AcceptModeView.AcceptMode, currentState: AcceptModeView.AcceptMode) -> Unit)? =
            null

    /**
     * Both start at OFF, so the first change reports OFF as the previous mode whatever the layout
     * had checked.
     */
    private var previousState: AcceptModeView.AcceptMode = AcceptModeView.AcceptMode.OFF
    private var currentState: AcceptModeView.AcceptMode = AcceptModeView.AcceptMode.OFF

    init {
        // Goes through super because this class's own override throws.
        super.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.optionOne.id -> updateState(AcceptModeView.AcceptMode.AUTO)
                binding.optionTwo.id -> updateState(AcceptModeView.AcceptMode.ETHER)
                binding.optionThree.id -> updateState(AcceptModeView.AcceptMode.OFF)
            }
        }
    }

    private fun updateState(state: AcceptModeView.AcceptMode) {
        previousState = currentState
        currentState = state

        // With no listener set, the change is still recorded.
        onStateChangeListener?.invoke(previousState, currentState)
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // Blocks replacing the internal listener, which would stop the mode tracking.
        throw NotImplementedError("Use `onStateChangeListener` instead")
    }

    fun setState(state: AcceptModeView.AcceptMode) {
        when (state) {
            AcceptModeView.AcceptMode.AUTO -> binding.optionOne.isChecked = true
            AcceptModeView.AcceptMode.ETHER -> binding.optionTwo.isChecked = true
            AcceptModeView.AcceptMode.OFF -> binding.optionThree.isChecked = true
        }
    }
}
