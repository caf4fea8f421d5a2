/*
 * An older variant of the comment block with the same XML setup for title visibility and
 * background. setComment hides the title and shows one plain comment. setComments shows a
 * localized title and builds a single styled text in which each line starts with a bold index. As
 * with the newer block, call setLinkifyMask after setting the text.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.CommentViewLegacyBinding
import extensions.setGone
import extensions.setVisible
import android.text.util.Linkify
import locale.getStringSafe
import app.mocklocation.ColorRes2
import app.mocklocation.StringRes2
import app.mocklocation.StyleableResources

class CommentViewLegacy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: CommentViewLegacyBinding

    init {
        binding = CommentViewLegacyBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableResources.CommentView, 0, 0)

        val displayTitle: Boolean = typedArray.getBoolean(StyleableResources.CommentView_showTitle, true)
        if (displayTitle) binding.passengerCommentsTitle.setVisible() else binding.passengerCommentsTitle.setGone()

        if (typedArray.hasValue(StyleableResources.CommentView_customBackground)) {
            val backgroundColor =
                typedArray.getColor(
                    StyleableResources.CommentView_backgroundColor,
                    ContextCompat.getColor(context, ColorRes2.comment_background_default)
                )
            binding.commentBackground.setBackgroundColor(backgroundColor)
        }
        typedArray.recycle()
    }

    fun setComment(comment: String) {
        // Unlike CommentView, a single comment here hides the title, whatever showTitle said in
        // XML.
        binding.passengerCommentsTitle.setGone()
        binding.passengerComments.text = comment
        binding.passengerComments.isEnabled = isEnabled
    }

    fun setComments(comments: List<String?>) {
        // Built as a CharSequence with TextUtils.concat so that each line's bold span survives the
        // joining. Plain String concatenation would drop the spans.
        var text: CharSequence = ""
        binding.passengerCommentsTitle.setVisible()
        binding.passengerCommentsTitle.text =
            getContext().getString(StringRes2.passenger_comments_title)
        for (i in comments.indices) {
            val order = "${i + 1}."
            var comment = comments[i]
            // A null or empty entry is replaced with a localized placeholder, so every index still
            // has visible text after it.
            if (comment == null || comment.isEmpty()) {
                comment = context.getStringSafe(StringRes2.empty_comment)
            }
            val boldOrder = SpannableString("$order $comment")
            // The bold span covers only the index, not the space or the comment. For i = 0, order
            // is "1." (length 2), so the span covers characters 0 to 2 of "1. text".
            boldOrder.setSpan(StyleSpan(Typeface.BOLD), 0, order.length, 0)
            text = TextUtils.concat(text, boldOrder)
            // Adds a newline between entries but not after the last one. An empty list leaves the
            // body empty while the title is still shown.
            if (i + 1 < comments.size) {
                text = TextUtils.concat(text, "\n")
            }
        }
        binding.passengerComments.setText(text, TextView.BufferType.SPANNABLE)
    }

    fun setLinkifyMask(linkifyMask: Int) {
        Linkify.addLinks(binding.passengerComments, linkifyMask)
    }
}
