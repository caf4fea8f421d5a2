/*
 * A row with an optional image, a title, a value and a separator, set up from XML attributes in
 * init and later through public setters. Color and size attributes are read as resource ids and
 * resolved through ContextCompat or resources. An id of 0, which means the attribute is absent, is
 * skipped, so the views keep their current settings.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.ImageTextValueViewBinding
import app.mocklocation.StyleableResources
import passkey.gone
import passkey.visible

@StabilityInferred(parameters = 0)
class ImageTextValueView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding = ImageTextValueViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        val typedArray = context
            .theme
            .obtainStyledAttributes(attrs, StyleableResources.ImageTextValueView, 0, 0)

        // showImage defaults to true, so the image is hidden only when the attribute is explicitly
        // false.
        val isImage = typedArray.getBoolean(StyleableResources.ImageTextValueView_showImage, true)
        if (!isImage) binding.imageView.gone()

        // Runs after the showImage check, and showImage() calls visible(), so an image attribute
        // makes the image visible again even when showImage is false.
        typedArray
            .getResourceId(StyleableResources.ImageTextValueView_image, 0)
            .takeIf { it > 0 }
            ?.let { showImage(it) }

        typedArray
            .getResourceId(StyleableResources.ImageTextValueView_imageColor, 0)
            .takeIf { it > 0 }
            ?.let { setImageColor(it) }

        typedArray.getString(StyleableResources.ImageTextValueView_title)?.let { setTitle(it) }
        typedArray.getString(StyleableResources.ImageTextValueView_value)?.let { setValue(it) }

        typedArray
            .getResourceId(StyleableResources.ImageTextValueView_valueColor, 0)
            .takeIf { it > 0 }
            ?.let { setValueColor(it) }

        // valueTextSize holds a dimension resource id, not a size; setValueTextSize resolves it to
        // pixels.
        typedArray
            .getResourceId(StyleableResources.ImageTextValueView_valueTextSize, 0)
            .takeIf { it > 0 }
            ?.let { setValueTextSize(it) }

        // showSeparator defaults to false, so the separator starts gone unless XML asks for it.
        setSeparator(typedArray.getBoolean(StyleableResources.ImageTextValueView_showSeparator, false))

        typedArray.recycle()
    }

    private fun showImage(@DrawableRes image: Int) = binding.imageView.apply {
        visible()
        setImageResource(image)
    }

    fun setSeparator(show: Boolean) =
        binding.separator.run {
            if (show) visible() else gone()
        }

    fun setTextSizeRes(@DimenRes size: Int) {
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; a DP or SP unit here would scale the
        // size a second time. Unlike setValueTextSize, this sizes both title and value.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(size))
        binding.value.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(size))
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setValue(value: String) {
        binding.value.text = value
    }

    fun setValueSpannable(spannableValue: Spannable) {
        binding.value.setText(spannableValue)
    }

    private fun setValueTextSize(@DimenRes size: Int) {
        binding.value.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(size))
    }

    fun setImageColor(@ColorRes color: Int) {
        // Takes a color resource id, not a color int; a raw ARGB value would be looked up as a
        // resource id.
        binding.imageView.setColorFilter(ContextCompat.getColor(context, color))
    }

    fun setValueColor(@ColorRes color: Int) {
        binding.value.setTextColor(ContextCompat.getColor(context, color))
    }

}
