/*
 * Shimmer container that installs a custom alpha shimmer only while shimmering and falls back to a
 * default one once stopped. At construction, the XML attributes are read into a shimmer, which is
 * then rebuilt with full base alpha and half highlight alpha. startShimmer installs that shimmer,
 * and stopShimmer restores the default.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.util.AttributeSet
import com.facebook.shimmer.R
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerLayout(context: Context, attrs: AttributeSet) : ShimmerFrameLayout(context, attrs) {
    private lateinit var shimmer: Shimmer
    private val defaultShimmer = BaseShimmerBuilder().build()

    init {
        initShimmer(context, attrs)
    }

    private fun initShimmer(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShimmerFrameLayout, 0, 0)
        try {
            shimmer = Shimmer.AlphaHighlightBuilder().consumeAttributes(context, attrs).build()
            updateShimmer()
        } finally {
            array.recycle()
        }
    }

    /**
     * copyFrom keeps everything read from the attributes; only the two alpha values are
     * overwritten.
     */
    private fun updateShimmer() {
        shimmer = Shimmer.AlphaHighlightBuilder()
                .copyFrom(shimmer)
                .setBaseAlpha(1f)
                .setHighlightAlpha(0.5f)
                .build()
    }

    override fun startShimmer() {
        // The custom shimmer is applied before super.startShimmer(), and defaultShimmer is restored
        // after super.stopShimmer().
        setShimmer(shimmer)
        super.startShimmer()
    }

    override fun stopShimmer() {
        super.stopShimmer()
        setShimmer(defaultShimmer)
    }

    class BaseShimmerBuilder : Shimmer.AlphaHighlightBuilder() {
        init {
            // With base and highlight alpha both at 1, the highlight does not differ in alpha from
            // the base.
            setBaseAlpha(1f)
            setHighlightAlpha(1f)
            setDirection(2)
        }
    }
}
