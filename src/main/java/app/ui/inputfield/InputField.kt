/*
 * A custom text input view that wraps an inflated EditText with an optional action button and a
 * status icon and message. Setters choose the keyboard type, the IME action and the action-button
 * mode. The mode is kept in a field that both the button's click handler and the text watcher
 * read, so the clear button appears only while text is present and the password toggle flips the
 * field between hidden and visible. Every text change goes to the registered listener before the
 * button's visibility is updated, and showStatus shows or hides the error icon and message.
 */
package app.ui.inputfield

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.InputFieldBinding
import app.mocklocation.ColorRes2
import app.mocklocation.Drawables
import app.ui2.ViewUtils

class InputField(context: Context) : ConstraintLayout(context) {

    /* ----------------------------- View Binding ---------------------------- */

    private val binding = InputFieldBinding.inflate(ViewUtils.layoutInflaterOf(this), this, true)

    /* ---------------------------------- Enums ----------------------------------- */

    enum class InputType {
        INPUT_TEXT,
        INPUT_CODE,
        INPUT_EMAIL,
        INPUT_PASSWORD,
    }

    enum class ActionType {
        NONE,
        CLEARABLE_TEXT,
        SHOW_HIDE_PASSWORD,
    }

    enum class ImeOption {
        IME_DEFAULT,
        IME_DONE,
        IME_NEXT_ROW,
    }

    enum class Status2 {
        NORMAL, ERROR
    }

    interface TextChangedListener {
        fun onTextUpdated(text: String)
    }

    /* ---------------------------------- Vars ----------------------------------- */

    private var inputType: InputType? = null
    /**
     * Assigned by setActionType inside setupListeners during init; the text watcher and click
     * handler that read it are attached only after that call, so it is set before either can run.
     */
    private lateinit var currentActionType: ActionType
    private var imeOption: ImeOption? = null
    private var textChangedListener: TextChangedListener? = null

    /* --------------------------------- Initialization --------------------------------- */

    init {
        // Runs after binding and the fields above it are initialised, because Kotlin runs property
        // initialisers and init blocks in declaration order; the defaults are plain text, no
        // action button and no IME action.
        setupListeners()
    }

    /* ---------------------------------- Getters ----------------------------------- */

    val customEditText: EditText
        get() = binding.etCustom

    val text: String
        get() = binding.etCustom.text.toString()

    /* --------------------------------- Helpers --------------------------------- */

    private fun performAction() {
        when (currentActionType) {
            ActionType.CLEARABLE_TEXT -> binding.etCustom.setText("")

            // INPUT_PASSWORD sets 0x80 or 0x01, which is 129, so a password field starts hidden
            // and the first tap reveals it; any other value, such as plain text 1, is switched to
            // hidden instead.
            ActionType.SHOW_HIDE_PASSWORD -> {
                // 129 = hidden password, 145 = visible password
                if (binding.etCustom.inputType == 129) {
                    binding.actionButton.isSelected = true
                    binding.etCustom.inputType = 145
                } else {
                    binding.actionButton.isSelected = false
                    binding.etCustom.inputType = 129
                }
                // Puts the caret back at the end of the text after the input type change.
                binding.etCustom.setSelection(binding.etCustom.text.length)
            }

            else -> {}
        }
    }

    private fun updateActionVisibility(s: String) {
        when (currentActionType) {
            ActionType.NONE -> binding.actionButton.visibility = View.GONE
            ActionType.CLEARABLE_TEXT -> {
                // Runs on every text change, so after the clear action empties the field this sees
                // "" and hides the button again.
                binding.actionButton.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }

            ActionType.SHOW_HIDE_PASSWORD -> binding.actionButton.visibility = View.VISIBLE
            else -> {}
        }
    }

    /* ---------------------------------- Listeners --------------------------------- */

    private fun setupListeners() {
        setInputType(InputType.INPUT_TEXT)
        setActionType(ActionType.NONE)
        setImeOptions(ImeOption.IME_DEFAULT)

        binding.etCustom.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The listener gets the new text before the button is updated; setText("") from
                // the clear action also reaches it as an empty string.
                textChangedListener?.onTextUpdated(s.toString())
                updateActionVisibility(s.toString())
            }
        })

        binding.actionButton.setOnClickListener { performAction() }
    }

    /* ---------------------------------- Status ---------------------------------- */

    fun showStatus(status: Status2, message: String = "") {
        when (status) {
            Status2.NORMAL -> {
                binding.statusIcon.visibility = View.GONE
                binding.statusText.text = ""
                binding.statusText.visibility = View.GONE
            }

            // NORMAL only hides the icon and clears the text, and with the default empty message
            // ERROR still makes an empty text view visible.
            Status2.ERROR -> {
                binding.statusIcon.setBackgroundResource(Drawables.bgStatusError)
                binding.statusIcon.visibility = View.VISIBLE

                binding.statusText.text = message
                binding.statusText.visibility = View.VISIBLE
            }
        }
    }

    /* ---------------------------- Public Setters ---------------------------- */

    fun setActionType(actionType: ActionType) {
        currentActionType = actionType

        when (actionType) {
            ActionType.NONE -> {
                binding.actionButton.colorFilter = null
                binding.actionButton.setImageDrawable(null)
                binding.actionButton.visibility = View.GONE
            }

            ActionType.CLEARABLE_TEXT -> {
                binding.actionButton.setColorFilter(
                    ContextCompat.getColor(context, ColorRes2.clearIconTint)
                )
                binding.actionButton.setImageResource(Drawables.icClear)
                // Starts hidden even if the field already holds text, and appears only on the next
                // text change through updateActionVisibility.
                binding.actionButton.visibility = View.GONE
            }

            ActionType.SHOW_HIDE_PASSWORD -> {
                binding.actionButton.colorFilter = null
                binding.actionButton.setImageResource(Drawables.icPasswordToggle)
                binding.actionButton.visibility = View.VISIBLE
            }
        }
    }

    fun setImeOptions(imeOption: ImeOption) {
        this.imeOption = imeOption

        when (imeOption) {
            ImeOption.IME_DEFAULT -> binding.etCustom.imeOptions = EditorInfo.IME_NULL
            ImeOption.IME_DONE -> binding.etCustom.imeOptions = EditorInfo.IME_ACTION_DONE
            ImeOption.IME_NEXT_ROW -> binding.etCustom.imeOptions = EditorInfo.IME_ACTION_NEXT
        }
    }

    fun setInputType(inputType: InputType) {
        this.inputType = inputType

        when (inputType) {
            InputType.INPUT_TEXT -> binding.etCustom.inputType = 0x00000001 // InputType.TYPE_CLASS_TEXT
            InputType.INPUT_CODE -> {
                binding.etCustom.inputType =
                    0x00000002 or 0x00001000 or 0x00002000 // InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL
                binding.etCustom.keyListener = DigitsKeyListener.getInstance("0123456789")
            }

            InputType.INPUT_EMAIL -> binding.etCustom.inputType =
                0x00000020 or 0x00000001 // InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT

            InputType.INPUT_PASSWORD -> binding.etCustom.inputType =
                0x00000080 or 0x00000001 // InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT
        }
    }

    fun setTextChangedListener(listener: TextChangedListener) {
        textChangedListener = listener
    }

    fun setMaxInputLength(maxLength: Int) {
        // Replaces the whole filter array, so any filters set earlier on the EditText are dropped.
        binding.etCustom.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }
}
