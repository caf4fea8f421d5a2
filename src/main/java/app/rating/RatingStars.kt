/*
 * Maps star ratings to a text resource, a colour resource and a numeric value; only ONE_STAR has
 * its own colour.
 */
package app.rating

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.analytics.impl.ColorRes2
import app.analytics.impl.StringResources

enum class RatingStars(@StringRes val textResId: Int, @ColorRes val color: Int, val rating: Int) {
    ONE_STAR(StringResources.ratingOneStar, ColorRes2.ratingOneStarColor, 1),
    TWO_STARS(StringResources.ratingTwoStars, ColorRes2.ratingDefaultColor, 2),
    THREE_STARS(StringResources.ratingThreeStars, ColorRes2.ratingDefaultColor, 3),
    FOUR_STARS(StringResources.ratingFourStars, ColorRes2.ratingDefaultColor, 4),
    FIVE_STARS(StringResources.ratingFiveStars, ColorRes2.ratingDefaultColor, 5),
    NO_STARS(StringResources.ratingNoStars, ColorRes2.ratingDefaultColor, 0);

    companion object {
        /**
         * Unmatched values fall back to NO_STARS, so both 0 and 7 give NO_STARS.
         */
        fun fromRating(rating: Int) = entries.find { it.rating == rating } ?: NO_STARS
    }
}
