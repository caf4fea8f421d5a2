/*
 * A row with an image, a title and an optional icon button. The constructor applies XML attributes
 * through the same public setters callers use later. Each resource attribute is read with 0 as
 * "absent", and only positive ids are applied. One tint resource colours both the image and the
 * icon button. Each setter returns or changes a single child view, so calls can come in any order
 * after construction.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import databinding.IconCaptionViewBinding
import extensions.setGone
import extensions.setVisible
import app.mocklocation.StyleableResources

class IconCaptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: IconCaptionViewBinding

    init {
        binding = IconCaptionViewBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableResources.IconCaptionView, 0, 0)

        val imageSizeRes = typedArray.getResourceId(StyleableResources.IconCaptionView_imageSize, 0)
        // The size is set before the image, so the image is shown at the requested dimension from
        // the first layout pass.
        if (imageSizeRes > 0) this.setImageSizeRes(imageSizeRes)

        val isImageVisible = typedArray.getBoolean(StyleableResources.IconCaptionView_imageVisible, true)
        // Order matters here. imageVisible=false hides the image, but a later image attribute
        // shows it again, because setImageResource calls setVisible. For example,
        // imageVisible=false together with image=@drawable/x ends up visible.
        if (!isImageVisible) binding.imageView.setGone()

        val imageResId = typedArray.getResourceId(StyleableResources.IconCaptionView_image, 0)
        if (imageResId > 0) setImageResource(imageResId)

        val imageTintColorRes = typedArray.getResourceId(StyleableResources.IconCaptionView_imageTint, 0)
        if (imageTintColorRes > 0) this.setImageColorRes(imageTintColorRes)

        typedArray.getString(StyleableResources.IconCaptionView_title)?.let { this.setTitle(it) }

        val textSizeRes = typedArray.getResourceId(StyleableResources.IconCaptionView_textSize, 0)
        if (textSizeRes > 0) setTextSizeRes(textSizeRes)

        val iconResId = typedArray.getResourceId(StyleableResources.IconCaptionView_icon, 0)
        if (iconResId > 0) setIconResource(iconResId)

        typedArray.recycle()
    }

    /**
     * Returns the image view so the caller can keep configuring it.
     */
    fun setImageResource(@DrawableRes resource: Int): ImageView = binding.imageView.apply {
        setVisible()
        setImageResource(resource)
    }

    fun setIconResource(@DrawableRes resource: Int): ImageView = binding.iconButton.apply {
        setVisible()
        setImageResource(resource)
    }

    /**
     * Returns the icon button through apply. The listener receives no argument, so the clicked
     * view is not passed on.
     */
    fun setOnIconClickListener(listener: () -> Unit) =
        binding.iconButton.apply {
            setOnClickListener { listener.invoke() }
        }

    fun setImageColorRes(@ColorRes resource: Int) {
        val color = ContextCompat.getColor(context, resource)
        binding.imageView.setColorFilter(color)
        binding.iconButton.setColorFilter(color)
    }

    fun setImageSizeRes(@DimenRes resource: Int) {
        binding.imageView.apply {
            with(layoutParams) {
                // The same dimension is used for width and height, so the image becomes square.
                // toInt truncates, so 23.6px becomes 23. Assigning layoutParams back makes the
                // view lay itself out again.
                width = resources.getDimension(resource).toInt()
                height = resources.getDimension(resource).toInt()
                layoutParams = this
            }
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTextSizeRes(@DimenRes resource: Int) {
        // getDimension already returns pixels for the current density. Using COMPLEX_UNIT_PX stops
        // the size from being scaled a second time.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(resource))
    }
}
