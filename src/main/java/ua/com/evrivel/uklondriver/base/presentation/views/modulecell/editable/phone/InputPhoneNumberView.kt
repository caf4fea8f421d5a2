/*
 * Phone number field with a dial-code prefix, an underline and an error line, all inflated into
 * itself. Edits to the number pass through a PhoneTextWatcher, which reports the new text to the
 * listener through onNumberChanged. Taps on the dial-code container reach onDialCodeClick only
 * while dial changes are allowed. XML can set the underline colour, the text and the hint at
 * construction, and setStatus switches between the normal and the error look. The listener is null
 * until setListener is called, so events before then are dropped.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.modulecell.editable.phone

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.PhoneNumberInputBinding
import res.App
import app.mocklocation.Drawables
import res.Styleables
import viewutils.layoutInflaterOf
import viewutils.setVisibleOrGone

class InputPhoneNumberView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), PhoneNumberInput {

    private val textWatcher: TextWatcher = PhoneTextWatcher(this@InputPhoneNumberView)

    /**
     * Declared above init so that binding already exists when bindListeners and the XML attributes
     * use it.
     */
    private val binding = PhoneNumberInputBinding.inflate(this@InputPhoneNumberView.layoutInflaterOf(), this@InputPhoneNumberView, true)

    /**
     * Read by PhoneTextWatcher and set only through setListener.
     */
    internal var listener: PhoneNumberInput.Listener? = null
        private set

    /**
     * Dial-code taps work until setCanChangeDial(false) is called.
     */
    private var canChangeDial = true

    init {
        bindListeners()
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.InputPhoneNumberView, 0, 0)
        try {
            // underlineColor, text and hint from XML are each applied on their own.
            if (typedArray.hasValue(Styleables.InputPhoneNumberView_underlineColor)) {
                val color = typedArray.getColor(
                    Styleables.InputPhoneNumberView_underlineColor,
                    ContextCompat.getColor(context, App.input_underline)
                )
                binding.vUnderline.setBackgroundColor(color)
            }
            if (typedArray.hasValue(Styleables.InputPhoneNumberView_text)) {
                // The watcher is already bound here, but the listener is still null, so this XML
                // text isn't reported.
                binding.etPhoneNumber.setText(typedArray.getString(Styleables.InputPhoneNumberView_text))
            }
            if (typedArray.hasValue(Styleables.InputPhoneNumberView_hint)) {
                binding.etPhoneNumber.hint = typedArray.getString(Styleables.InputPhoneNumberView_hint)
            }
        } finally {
            typedArray.recycle()
        }
    }

    private fun bindListeners() {
        binding.etPhoneNumber.addTextChangedListener(textWatcher)
        binding.dialCodeContainer.setOnClickListener {
            if (canChangeDial) {
                listener?.onDialCodeClick()
            }
        }
    }

    override fun setStatus(status: PhoneNumberInput.Status2, message: String) {
        when (status) {
            PhoneNumberInput.Status2.NORMAL -> {
                with(binding) {
                    // NORMAL hides the underline instead of recolouring it, so after an ERROR the
                    // XML colour doesn't come back.
                    vUnderline.visibility = View.GONE
                    tvError.text = ""
                    tvError.visibility = View.GONE
                }
            }
            PhoneNumberInput.Status2.ERROR -> {
                with(binding) {
                    vUnderline.setBackgroundResource(Drawables.input_underline_error)
                    vUnderline.visibility = View.VISIBLE
                    // With the default empty message, ERROR shows the error line with no text.
                    tvError.text = message
                    tvError.visibility = View.VISIBLE
                }
            }
        }
    }

    fun setCanChangeDial(canChangeDial: Boolean) {
        this.canChangeDial = canChangeDial
        binding.ivDialCodeChevron.setVisibleOrGone(canChangeDial)
        if (canChangeDial) {
            // Enabled uses a colour state list, disabled a single fixed colour.
            binding.tvDialCode.setTextColor(ContextCompat.getColorStateList(context, App.dial_code_text))
        } else {
            binding.tvDialCode.setTextColor(ContextCompat.getColor(context, App.dial_code_text_disabled))
        }
    }

    fun setDialCode(countryCode: String) {
        // setDialCode("44") shows "+44"; a code that already starts with "+" would show two.
        binding.tvDialCode.text = "+$countryCode"
    }

    fun setListener(listener: PhoneNumberInput.Listener) {
        this.listener = listener
    }

    fun setNumberWithoutDial(phoneWithoutCountryCode: String) {
        // setText fires the watcher, so the listener gets onNumberChanged with this same number.
        binding.etPhoneNumber.setText(phoneWithoutCountryCode)
        // Puts the cursor after the last character.
        binding.etPhoneNumber.setSelection(phoneWithoutCountryCode.length)
    }

    /**
     * Places cursor inside [binding.etPhoneNumber]
     */
    fun focusNumberInput() {
        binding.etPhoneNumber.requestFocus()
    }
}
