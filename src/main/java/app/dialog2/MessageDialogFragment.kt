/*
 * Shows a one-button message dialog whose content comes from its arguments bundle. onCreate copies
 * the message, link style, icon, button text and check box text into fields, and onViewCreated
 * binds them to the views and wires the button. Callbacks are not in the bundle; they are plain
 * fields set on the instance through the three setters. Pressing the button runs the confirm
 * callback, then reports the check box state, then dismisses. onDismiss then drops the confirm and
 * checked-change callbacks.
 */
package app.dialog2

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import androidx.annotation.DrawableRes
import app.common.StringUtils
import app.dialog.ColoredDialogFragment
import app.dialog.ColoredDialogFragment.LinkStyle
import app.locale.getStringSafe
import app.mocklocation.LayoutRes2
import app.mocklocation.StringRes2
import app.theme2.ActivityTransitions
import app.ui2.setGone
import app.ui2.setVisible
import app.ui2.viewBinding
import databinding.DialogFragmentMessageBinding

class MessageDialogFragment : ColoredDialogFragment(LayoutRes2.dialog_fragment_message) {

    private val binding by viewBinding(DialogFragmentMessageBinding::bind)
    private var message = ""
    /**
     * These are the defaults when there are no arguments; onCreate also falls back to LINK when
     * the stored type is missing or is not a LinkStyle.
     */
    private var messageType = LinkStyle.LINK

    private var buttonText: String? = null
    private var checkBoxText: String? = null

    @DrawableRes
    private var drawableRes: Int = 0

    /**
     * onConfirm and onCheckedChange fire only from the button, while onCheckBox fires on every
     * toggle of the check box.
     */
    private var onConfirm: (() -> Unit)? = null
    private var onCheckedChange: ((Boolean) -> Unit)? = null
    private var onCheckBox: (() -> Unit)? = null

    fun setOnConfirmListener(onConfirm: () -> Unit) {
        this.onConfirm = onConfirm
    }

    fun setOnCheckedChangeListener(onCheckBoxChanged: (Boolean) -> Unit) {
        this.onCheckedChange = onCheckBoxChanged
    }

    fun setOnCheckBoxListener(onCheckBox: (() -> Unit)?) {
        this.onCheckBox = onCheckBox
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            message = it.getString(EXTRA_MESSAGE, "")
            // From API 33 the typed getSerializable overload is used. Older releases use the
            // untyped call with a safe cast, so a value of another type also becomes LINK.
            messageType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(EXTRA_MESSAGE_TYPE, LinkStyle::class.java)
            } else @Suppress("DEPRECATION") it.getSerializable(EXTRA_MESSAGE_TYPE) as? LinkStyle)
                ?: LinkStyle.LINK
            // -1 is the no-icon marker that bindIcon checks, and it is also the factory's default.
            drawableRes = it.getInt(EXTRA_DRAWABLE_RES, -1)

            buttonText = it.getString(EXTRA_BUTTON_TEXT, null)
            checkBoxText = it.getString(EXTRA_CHECK_BOX_TEXT, null)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        onConfirm = null
        onCheckedChange = null
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindTitle(title)
        bindMessage(message, messageType)
        bindCheckBox(checkBoxText)
        binding.btnConfirm.text =
            buttonText ?: getStringSafe(requireContext(), StringRes2.default_button_text)

        // The callbacks run before dismiss(), so they fire before onDismiss clears them. The check
        // box is read at click time, so the listener gets only its final state, not each toggle.
        binding.btnConfirm.setOnClickListener {
            onConfirm?.invoke()

            onCheckedChange?.invoke(binding.checkBox.isChecked)

            dismiss()
        }

        bindIcon(drawableRes)
        applyColor(accentColor)
    }

    private fun bindTitle(title: String) {
        binding.apply {
            // An empty title hides the view entirely rather than leaving a blank line.
            if (title.isNotEmpty()) {
                tvTitle.text = title
                tvTitle.setVisible()
            } else tvTitle.setGone()
        }
    }

    private fun bindMessage(message: String, linkStyle: LinkStyle) {
        binding.apply {
            val heightInches = ActivityTransitions.screenHeightInches(resources)
            val widthInches = ActivityTransitions.screenWidthInches(resources)

            // Allow more lines for the message on larger screens
            if (heightInches >= 1.8f && widthInches >= 1.2f) tvMessage.maxLines = 10

            when (linkStyle) {
                LinkStyle.LINK -> {
                    // The auto-link mask stays off so setting the text keeps the HTML links;
                    // phone numbers are linked afterwards with a pattern pass.
                    tvMessage.autoLinkMask = 0
                    // The message is parsed as HTML, so tags in it become spans, including links
                    // that the LinkMovementMethod set below makes clickable.
                    tvMessage.text =
                        ActivityTransitions.htmlToSpanned(StringUtils.newlinesToBr(message))
                    // Only phone-number matches are linked here, with a tel: prefix. Linkify's
                    // filters decide which matches count and rewrite the matched text into the
                    // number used in the link.
                    Linkify.addLinks(
                        tvMessage, Patterns.PHONE, "tel:",
                        Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter
                    )
                    tvMessage.movementMethod = LinkMovementMethod.getInstance()
                }
                // TEXT shows the message as plain characters, with no HTML parsing or link
                // handling.
                LinkStyle.TEXT -> tvMessage.text = message
                else -> {}
            }
        }
    }

    private fun bindIcon(@DrawableRes drawableRes: Int) {
        binding.ivIcon.apply {
            // -1 hides the icon, and any other value is loaded as a drawable resource.
            if (drawableRes == -1) setGone()
            else {
                setImageResource(drawableRes)
                setVisible()
            }
        }
    }

    private fun bindCheckBox(checkBoxText: String?) {
        // With null text, the check box keeps its layout state and gets no toggle listener.
        checkBoxText?.let {
            binding.checkBox.let { view ->
                view.text = it
                view.setVisible()

                // The toggle listener ignores the new checked state and just calls the block.
                onCheckBox?.let { block ->
                    view.setOnCheckedChangeListener { _, _ -> block() }
                }
            }
        }
    }

    /**
     * The accent color tints the title, the divider and the button text together.
     */
    private fun applyColor(color: Int) {
        binding.apply {
            tvTitle.setTextColor(color)
            divider.setBackgroundColor(color)
            btnConfirm.setTextColor(color)
        }
    }
}
