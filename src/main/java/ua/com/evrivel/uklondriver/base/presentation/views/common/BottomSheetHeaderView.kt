/*
 * A bottom-sheet header that inflates its layout into itself. It exposes the title, icon, icon
 * container, Lottie animation and swipe handle as getters, so callers configure those child views
 * directly. XML attributes are read once, at construction. The background slot can be swapped at
 * runtime with setCustomBackgroundDrawable.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import databinding.BottomSheetHeaderBinding
import app.mocklocation.StyleableResources
import app.ui2.ViewUtils as VisibilityUtils

class BottomSheetHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: BottomSheetHeaderBinding

    init {
        binding = BottomSheetHeaderBinding.inflate(LayoutInflater.from(context), this)
        context.obtainStyledAttributes(attrs, StyleableResources.BottomSheetHeaderView, 0, 0).run {
            try {
                if (hasValue(StyleableResources.BottomSheetHeaderView_headerTitle)) {
                    binding.tvBottomSheetHeaderTitle.text =
                        getString(StyleableResources.BottomSheetHeaderView_headerTitle)
                } else if (hasValue(StyleableResources.BottomSheetHeaderView_showSwiper)) {
                    // The default true is never used, because hasValue has already confirmed the
                    // attribute is present.
                    val isVisible = getBoolean(StyleableResources.BottomSheetHeaderView_showSwiper, true)

                    VisibilityUtils.setVisibleOrGone(binding.ivSwiper, isVisible)
                }
            } finally {
                // Runs in finally so the TypedArray is returned to the pool even if reading an
                // attribute throws.
                recycle()
            }
        }
    }

    val headerIcon: ImageView
        get() = binding.ivHeaderIcon

    val headerIconContainer: View
        get() = binding.headerIconContainer

    val headerIconLottieView: LottieAnimationView
        get() = binding.headerIconLottieView

    val headerTextView: TextView
        get() = binding.tvBottomSheetHeaderTitle

    val swiper: View
        get() = binding.ivSwiper

    fun setCustomBackgroundDrawable(drawable: Drawable?) {
        binding.headerBackground.background = drawable
    }
}
