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
        // The array is recycled even if building the shimmer throws.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShimmerFrameLayout, 0, 0)
        try {
            shimmer = Shimmer.AlphaHighlightBuilder().consumeAttributes(context, attrs).build()
            updateShimmer()
        } finally {
            array.recycle()
        }
    }

    private fun updateShimmer() {
        // copyFrom keeps the values read from XML attributes; only these two are overridden.
        shimmer = Shimmer.AlphaHighlightBuilder()
                .copyFrom(shimmer)
                .h(1f)
                .p(0.5f)
                .build()
    }

    override fun d() {
        // The custom shimmer is applied before super.d(), and defaultShimmer is restored after
        // super.e().
        c(shimmer)
        super.d()
    }

    override fun e() {
        super.e()
        c(defaultShimmer)
    }

    class BaseShimmerBuilder : Shimmer.AlphaHighlightBuilder() {
        init {
            h(1f)
            p(1f)
            j(2)
        }
    }
}
