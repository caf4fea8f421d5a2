/*
 * A caption with an optional tinted icon, filled only from XML attributes at construction. Both
 * helpers are private, so this class offers no way to change the content afterwards.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.HighlightedViewBinding
import extensions.setGone
import extensions.setTintRes
import extensions.setVisible
import app.mocklocation.StyleableResources

class HighlightedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: HighlightedViewBinding

    init {
        binding = HighlightedViewBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableResources.HighlightedView, 0, 0)

        // 0 stands for "attribute missing" for both the tint and the icon.
        val color = typedArray.getResourceId(StyleableResources.HighlightedView_iconTint, 0)
        val icon = typedArray.getResourceId(StyleableResources.HighlightedView_icon, 0)
        updateIcon(icon, color)

        val caption = typedArray.getString(StyleableResources.HighlightedView_caption).orEmpty()
        // The caption is read before the TypedArray is recycled. Reading it after recycle would be
        // invalid.
        typedArray.recycle()
        setCaption(caption)
    }

    private fun updateIcon(@DrawableRes icon: Int, @ColorRes color: Int) {
        if (icon != 0) {
            binding.ivIcon.setVisible()
            binding.ivIcon.setImageResource(icon)
            // The tint applies only when there is both an icon and a colour. An icon without a
            // tint keeps its own colours.
            if (color != 0) binding.ivIcon.setTintRes(color)
        } else {
            binding.ivIcon.setGone()
        }
    }

    private fun setCaption(caption: String) {
        binding.tvText.text = caption
        // The caption is always visible. A missing caption attribute becomes an empty string
        // through orEmpty.
        binding.tvText.setVisible()
    }
}
