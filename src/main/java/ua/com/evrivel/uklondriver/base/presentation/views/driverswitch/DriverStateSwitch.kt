/*
 * A three-state toggle (on, off, unavailable) that restyles and repositions one inner label inside
 * a FrameLayout. A click on the root works out the next state with getNextState, applies it
 * through setSwitchState and then passes the resulting state to the registered listener.
 * setSwitchState picks one of three render methods; each sets the label's text, background, text
 * color, width and gravity from the ToggleBase given to setType, so setType has to run first. The
 * highlighted attribute is read once during construction and changes the root background and the
 * off-state label background.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.driverswitch

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import app.mocklocation.DimenResources
import app.mocklocation.Drawables
import app.mocklocation.StyleableResources
import app.ui.binding.DriverStateSwitchBinding
import app.ui2.layoutInflaterOf
import app.ui2.setBackgroundDrawableRes
import app.ui2.setTextColorRes
import app.ui2.toPixels
import toggle.ToggleBase

class DriverStateSwitch(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Assigned only by setType; every render method reads it, so calling setSwitchState or
     * clicking before setType throws the lateinit access exception.
     */
    private lateinit var switchType: ToggleBase

    private var onStateChangedListener: ((SwitchState) -> Unit)? = null

    /**
     * Records the forced flag of the last applied state; in UNAVAILABLE it lets clicks through and
     * makes the label show the on text.
     */
    private var forced: Boolean = false

    /**
     * Stays false until the first setSwitchState, so that first call renders even when it asks for
     * UNAVAILABLE, which is already the initial value of state.
     */
    private var stateSet: Boolean = false

    private val binding = DriverStateSwitchBinding.inflate(layoutInflaterOf(), this, true)

    private var state = SwitchState.UNAVAILABLE

    private var highlighted: Boolean = false

    init {
        // ON and OFF are swapped before the listener runs; in a forced unavailable state
        // getNextState returns UNAVAILABLE, setSwitchState returns early without redrawing, and
        // the listener still receives UNAVAILABLE.
        binding.root.setOnClickListener {
            // An unavailable switch only reacts to clicks when it was forced
            if (state != SwitchState.UNAVAILABLE || forced) {
                setSwitchState(getNextState())
                onStateChangedListener?.invoke(state)
            }
        }
        // The styled attributes are released by recycle once the highlighted flag has been read.
        val tpa = context.theme.obtainStyledAttributes(
            attrs,
            StyleableResources.DriverStateSwitch,
            0, 0
        )
        if (tpa.getBoolean(StyleableResources.DriverStateSwitch_highlighted, false)) {
            binding.root.setBackgroundDrawableRes(Drawables.bg_driver_switch_highlighted)
            highlighted = true
        }
        tpa.recycle()

    }

    /**
     * The off label gets a width of 100 converted by toPixels and START gravity, so it sits at the
     * opposite end from the on label; only this state uses the highlighted background.
     */
    private fun renderOffState(binding: DriverStateSwitchBinding) {
        with(binding.label) {
            setText(switchType.stateOff.text)
            setBackgroundDrawableRes(
                if (highlighted) {
                    Drawables.bg_driver_switch_off_highlighted
                } else {
                    switchType.stateOff.bgColorRes
                }
            )
            setTextColorRes(switchType.stateOff.textColorRes)
            val width = 100.toPixels(context)
            val params = FrameLayout.LayoutParams(
                width,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.START
            layoutParams = params
        }

    }

    /**
     * The on label has the same width as the off label but END gravity, so toggling moves the
     * label across the track.
     */
    private fun renderOnState(binding: DriverStateSwitchBinding) {
        with(binding.label) {
            setText(switchType.stateOn.text)
            setBackgroundDrawableRes(switchType.stateOn.bgColorRes)
            setTextColorRes(switchType.stateOn.textColorRes)
            val width = 100.toPixels(context)
            val params = FrameLayout.LayoutParams(
                width,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.END
            layoutParams = params
        }
    }

    /**
     * Centered with a width from a dimension resource; when forced it shows the on text with the
     * unavailable colors.
     */
    private fun renderUnavailableState(binding: DriverStateSwitchBinding, forced: Boolean) {
        with(binding.label) {
            setText(if (forced) switchType.stateOn.text else switchType.stateUnavailable.text)
            setBackgroundDrawableRes(switchType.stateUnavailable.bgColorRes)
            setTextColorRes(switchType.stateUnavailable.textColorRes)
            val width = context.resources.getDimension(DimenResources.driver_switch_unavailable_width).toInt()
            val params = FrameLayout.LayoutParams(
                width,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.CENTER
            layoutParams = params
        }
    }

    /**
     * UNAVAILABLE maps to itself, so a click never leaves the unavailable state.
     */
    private fun getNextState(): SwitchState {
        return when (state) {
            SwitchState.ON -> SwitchState.OFF
            SwitchState.OFF -> SwitchState.ON
            else -> state
        }
    }

    /**
     * A request for the current state returns before forced is updated, so for example UNAVAILABLE
     * followed by UNAVAILABLE with forced true keeps forced false and the unavailable text.
     */
    fun setSwitchState(switchState: SwitchState, forced: Boolean = false) {
        if (switchState == state && stateSet)
            return
        stateSet = true
        this.forced = forced
        state = switchState
        when (state) {
            SwitchState.ON -> renderOnState(binding)
            SwitchState.OFF -> renderOffState(binding)
            SwitchState.UNAVAILABLE -> renderUnavailableState(binding, forced)
        }
    }

    fun setOnStateChangedListener(listener: (SwitchState) -> Unit) {
        onStateChangedListener = listener
    }

    fun setType(switchType: ToggleBase) {
        this.switchType = switchType
    }

    enum class SwitchState {
        ON,
        OFF,
        UNAVAILABLE
    }

    companion object
}
