/*
 * Reads the description, icon, button labels and check box text from the arguments in onCreate,
 * then binds them in onViewCreated. A missing one of these leaves the layout's default in place.
 * Either button runs its click callback, then its checked-change callback with the check box state
 * at that moment, then dismisses. onDismiss clears all four callbacks. Only the description is
 * formatted: it is parsed into spans and cut to at most 250 characters.
 */
package app.dialog2

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import app.dialog.ColoredDialogFragment
import app.locale.getStringSafe
import app.mocklocation.LayoutRes2
import app.mocklocation.StringRes2
import app.theme2.ActivityTransitions
import app.ui2.getDrawableCompat
import app.ui2.setVisible
import app.ui2.viewBinding
import databinding.DialogFragmentRequestBinding

/**
 * Two-button dialog. btnConfirm drives the primary callbacks and btnCancel drives the secondary
 * ones. Both report the check box state.
 */
class RequestDialogFragment : ColoredDialogFragment(LayoutRes2.dialog_fragment_request) {

    private val binding by viewBinding(DialogFragmentRequestBinding::bind)

    /**
     * All of these fields are nullable, and null means the matching view is left as the layout has
     * it.
     */
    private var description: String? = null
    private var icon: Drawable? = null
    private var cancellationText: String? = null
    private var confirmationText: String? = null
    private var checkBoxText: String? = null

    private var onPrimaryClick: (() -> Unit)? = null
    private var onPrimaryCheckedChange: ((Boolean) -> Unit)? = null

    private var onSecondaryClick: (() -> Unit)? = null
    private var onSecondaryCheckedChange: ((Boolean) -> Unit)? = null

    fun setOnPrimaryClickListener(onPrimaryClick: () -> Unit) {
        this.onPrimaryClick = onPrimaryClick
    }

    fun setOnPrimaryCheckedChangeListener(onPrimaryCheckChanged: ((Boolean) -> Unit)?) {
        this.onPrimaryCheckedChange = onPrimaryCheckChanged
    }

    fun setOnSecondaryClickListener(onSecondaryClick: () -> Unit) {
        this.onSecondaryClick = onSecondaryClick
    }

    fun setOnSecondaryCheckedChangeListener(onSecondaryCheckChanged: ((Boolean) -> Unit)?) {
        this.onSecondaryCheckedChange = onSecondaryCheckChanged
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            description = it.getString(EXTRA_DESCRIPTION, null)
            val drawableRes = it.getInt(EXTRA_DRAWABLE_RES, -1)
            if (drawableRes != -1) {
                // The drawable is resolved here, so requireContext() needs the fragment attached;
                // -1 means there is no icon.
                icon = requireContext().getDrawableCompat(drawableRes)
            }

            confirmationText = it.getString(EXTRA_CONFIRMATION_TEXT, null)
            cancellationText = it.getString(EXTRA_CANCELLATION_TEXT, null)
            checkBoxText = it.getString(EXTRA_CHECK_BOX_TEXT, null)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        onPrimaryClick = null
        onPrimaryCheckedChange = null
        onSecondaryClick = null
        onSecondaryCheckedChange = null

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindTitle(title)
        bindDescription(description)
        bindIcon(icon)
        applyColors(accentColor, backgroundDrawable)
        bindCancellationButton(cancellationText)
        bindConfirmationButton(confirmationText)
        bindCheckBoxText(checkBoxText)

        // Both handlers read isChecked at click time, so a checked-change callback sees only the
        // final state, not each toggle.
        binding.btnCancel.setOnClickListener {
            onSecondaryClick?.invoke()
            onSecondaryCheckedChange?.invoke(binding.checkBox.isChecked)

            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            onPrimaryClick?.invoke()
            onPrimaryCheckedChange?.invoke(binding.checkBox.isChecked)

            dismiss()
        }
    }

    private fun bindTitle(title: String) {
        // Unlike in the message dialogs, an empty title is set as it is rather than hidden.
        binding.tvTitle.text = title
    }

    private fun bindDescription(description: String?) {
        description?.let {
            binding.apply {
                val heightInches = ActivityTransitions.screenHeightInches(resources)
                val widthInches = ActivityTransitions.screenWidthInches(resources)
                // Allow more lines for the description on larger screens
                if (heightInches >= 1.8f && widthInches >= 1.2f) tvDescription.maxLines = 10

                tvDescription.text = formatDescription(description)
                // LinkMovementMethod makes the link spans produced by textToSpanned clickable.
                tvDescription.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun bindIcon(icon: Drawable?) {
        icon?.let {
            binding.ivIcon.let { v ->
                v.setImageDrawable(it)
                // With no icon, the view keeps its layout visibility.
                v.visibility = View.VISIBLE
            }
        }
    }

    private fun bindCancellationButton(cancellationText: String?) {
        cancellationText?.let {
            binding.btnCancel.text = cancellationText
        }
    }

    private fun bindConfirmationButton(confirmationText: String?) {
        confirmationText?.let {
            binding.btnConfirm.text = confirmationText
        }
    }

    private fun bindCheckBoxText(checkBoxText: String?) {
        checkBoxText?.let {
            binding.checkBox.let { view ->
                view.text = it
                view.setVisible()
            }
        }
    }

    // Long descriptions are cut so that, with the suffix appended, they stay within 250 chars
    private fun formatDescription(description: String): Spanned {
        var spanned = ActivityTransitions.textToSpanned(description)

        var maxLength = 250
        // Length is measured after span parsing, so markup does not count. For example, a
        // 300-character text with a 12-character suffix keeps 238 characters plus the suffix, 250
        // in all. Text of 250 characters or fewer is returned unchanged.
        if (spanned.length > maxLength) {
            spanned = SpannableStringBuilder().apply {
                val readMore = getStringSafe(requireContext(), StringRes2.read_more)
                maxLength -= readMore.length

                // take keeps the first maxLength characters of the parsed text, and the suffix is
                // appended after it as plain text.
                append(spanned.take(maxLength))
                append(readMore)
            }
        }

        return spanned
    }

    private fun applyColors(color: Int, background: Drawable?) {
        binding.apply {
            tvTitle.setTextColor(color)
            divider.setBackgroundColor(color)
            btnCancel.setTextColor(color)

            // The confirm button gets the background drawable, while the cancel button only takes
            // the accent color as its text color. A null drawable leaves the confirm button with
            // no background.
            btnConfirm.background = background
        }
    }
}
