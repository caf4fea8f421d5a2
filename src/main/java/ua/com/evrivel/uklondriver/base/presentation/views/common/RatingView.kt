package ua.com.evrivel.uklondriver.base.presentation.views.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Star rating bar that keeps a picked rating at or above a minimum and reports each change.
 */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRatingBar(context, attrs) {

    private var minValidRating = 0f
    private var listener: OnRatingChangedListener? = null

    init {
        stepSize = 1f
        setOnRatingBarChangeListener { _, rating, fromUser ->
            // A pick below the minimum is raised to it; setting it calls back here with the new value.
            if (fromUser && rating < minValidRating) {
                this.rating = minValidRating
            } else {
                listener?.onRatingChanged(numStars.toFloat(), rating)
            }
        }
    }

    fun setMinValidRatingValue(value: Float) {
        minValidRating = value
    }

    fun setOnRatingChangedListener(listener: OnRatingChangedListener) {
        this.listener = listener
    }

    interface OnRatingChangedListener {
        /** rateCount is the number of stars the bar shows. */
        fun onRatingChanged(rateCount: Float, rating: Float)
    }
}
