/*
 * A layout that pairs an image with a title, both read once in init from the image and description
 * XML attributes. Both setters are private, so code outside this class cannot change the content
 * afterwards.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import databinding.ImageDescriptionViewBinding
import locale.getStringSafe
import app.mocklocation.StyleableResources
import passkey.loadImage

@StabilityInferred(parameters = 0)
class ImageDescriptionView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val binding = ImageDescriptionViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableResources.ImageDescriptionView,
            0, 0
        )
        // Both attributes default to resource id 0 when absent, and that id is passed on unchanged
        // to loadImage and getStringSafe.
        setImage(typedArray.getResourceId(StyleableResources.ImageDescriptionView_image, 0))
        setDescription(typedArray.getResourceId(StyleableResources.ImageDescriptionView_description, 0))
        typedArray.recycle()
    }

    private fun setImage(@DrawableRes id: Int) {
        binding.imageView.loadImage(id)
    }

    private fun setDescription(@StringRes id: Int) {
        val text = context.getStringSafe(id)
        binding.title.text = text
    }

}
