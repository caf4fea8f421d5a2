/*
 * A panel with an icon or a Lottie animation, a title, a description and an optional reload
 * button. XML attributes set the first icon, the texts, the reload button's visibility, the height
 * and the vertical padding; public methods then switch the visual. setIconImage, setImageNoTint
 * and setAnimationRes each show one of ivInfo and lottieInfoView and hide the other, so only one
 * of them is shown after any of these calls.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import databinding.InfoViewBinding
import app.mocklocation.ColorRes2
import app.mocklocation.DimenResources
import app.mocklocation.StyleableResources
import passkey.gone
import passkey.setTextColorRes
import passkey.visible

@StabilityInferred(parameters = 0)
class InfoView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding = InfoViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Exposes the binding's button; showReloadButton and hideReloadButton toggle its visibility.
     */
    val reloadButton: AppCompatButton
        get() = binding.reloadButton

    init {
        val typedArray = context
            .theme
            .obtainStyledAttributes(attrs, StyleableResources.InfoView, 0, 0)

        // Always runs, so even with no image attribute ivInfo is shown, with resource id 0 and the
        // default infoIconTint.
        setIconImage(typedArray.getResourceId(StyleableResources.InfoView_image, 0))
        typedArray.getString(StyleableResources.InfoView_title)?.let { setTitle(it) }
        typedArray.getString(StyleableResources.InfoView_description)?.let { setDescription(it) }

        if (typedArray.getBoolean(StyleableResources.InfoView_showReload, false)) showReloadButton()
        else hideReloadButton()

        // The attribute is read as a raw int and used as the height: the default -1 equals
        // LayoutParams.MATCH_PARENT and -2 would be WRAP_CONTENT. The width is always
        // MATCH_PARENT.
        val matchConstraint = typedArray.getInt(StyleableResources.InfoView_height, -1)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, matchConstraint)

        val paddingTop =
            typedArray.getDimension(
                StyleableResources.InfoView_paddingTop,
                typedArray.resources.getDimension(DimenResources.infoViewPaddingTop)
            )
        val paddingBottom =
            typedArray.getDimension(
                StyleableResources.InfoView_paddingBottom,
                typedArray.resources.getDimension(DimenResources.infoViewPaddingBottom)
            )
        // getDimension yields float pixels, which toInt truncates. The padding goes on the inner
        // container, not on this view, and its horizontal padding is reset to 0.
        binding.container.setPadding(0, paddingTop.toInt(), 0, paddingBottom.toInt())

        typedArray.recycle()
    }

    /**
     * Hides lottieInfoView and cancels its animation; ivInfo's visibility is not touched.
     */
    fun playAnimation() {
        binding.lottieInfoView.gone()
        binding.lottieInfoView.cancelAnimation()
    }

    fun hideVisuals() {
        binding.lottieInfoView.gone()
        binding.ivInfo.gone()
    }

    fun setDescription(description: String, @ColorRes colorRes: Int? = null) {
        binding.tvDescriptionInfo.text = description
        colorRes?.let { binding.tvDescriptionInfo.setTextColorRes(it) }
    }

    /**
     * Shows the message; a colorRes also tints the icon already shown.
     */
    fun setInfo(message: String, @ColorRes iconColorRes: Int? = null) {
        setDescription(message)
        iconColorRes?.let {
            ImageViewCompat.setImageTintList(binding.ivInfo, ColorStateList.valueOf(ContextCompat.getColor(context, it)))
        }
    }

    fun setIconImage(@DrawableRes imageRes: Int, @ColorRes colorRes: Int? = null) {
        binding.lottieInfoView.gone()
        binding.ivInfo.visible()
        binding.ivInfo.setImageResource(imageRes)

        // With no colorRes the icon is tinted with infoIconTint, so each call replaces any earlier
        // tint.
        val actualColor = colorRes ?: ColorRes2.infoIconTint
        ImageViewCompat.setImageTintList(
            binding.ivInfo, ColorStateList.valueOf(
                ContextCompat.getColor(context, actualColor)
            )
        )
    }

    fun setAnimationRes(animation: Int) {
        binding.ivInfo.gone()

        binding.lottieInfoView.visible()
        binding.lottieInfoView.setAnimation(animation)
        binding.lottieInfoView.playAnimation()
    }

    fun setImageNoTint(@DrawableRes image: Int) {
        binding.lottieInfoView.gone()
        binding.ivInfo.visible()
        binding.ivInfo.setImageResource(image)
        // Clearing the tint list lets the drawable's own colors show, unlike setIconImage, which
        // always tints.
        binding.ivInfo.imageTintList = null
    }

    /**
     * These three delegate unchanged; setImageInfo applies the default infoIconTint.
     */
    fun setImageInfo(@DrawableRes image: Int) = setIconImage(image)

    fun hideImage() = hideVisuals()

    fun showAnimation(animation: Int) = setAnimationRes(animation)

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun hideReloadButton() {
        reloadButton.gone()
    }

    fun showReloadButton() {
        reloadButton.visible()
    }

}
