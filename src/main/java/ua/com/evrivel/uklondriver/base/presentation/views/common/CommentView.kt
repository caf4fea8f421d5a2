/*
 * A comment block made of a title and a body text. XML attributes set whether the title shows and
 * what colour the background is. setTitleAndComment and setComment both make the title visible,
 * which overrides showTitle=false from XML. Call setLinkifyMask after the text is set, because
 * Linkify only scans the text the body holds at that moment.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.CommentViewBinding
import extensions.setGone
import extensions.setVisible
import android.text.util.Linkify
import app.mocklocation.ColorRes2
import app.mocklocation.StyleableResources

class CommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: CommentViewBinding

    init {
        binding = CommentViewBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableResources.CommentView, 0, 0)

        val displayTitle: Boolean = typedArray.getBoolean(StyleableResources.CommentView_showTitle, true)
        if (displayTitle) binding.passengerCommentsTitle.setVisible() else binding.passengerCommentsTitle.setGone()

        // customBackground only switches the colour on. The colour itself comes from the
        // backgroundColor attribute, or from the default colour resource when backgroundColor is
        // missing. Without customBackground, backgroundColor is ignored.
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

    fun setTitleAndComment(title: String, description: String) {
        binding.passengerCommentsTitle.text = title
        binding.passengerCommentsTitle.setVisible()

        binding.passengerComments.text = description
    }

    fun setComment(comment: String) {
        binding.passengerCommentsTitle.setVisible()
        binding.passengerComments.text = comment
        // Copies this view's enabled state at the time of the call. A later setEnabled on this
        // view does not reach the body text.
        binding.passengerComments.isEnabled = isEnabled
    }

    fun setLinkifyMask(linkifyMask: Int) {
        Linkify.addLinks(binding.passengerComments, linkifyMask)
    }
}
