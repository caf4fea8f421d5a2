/*
 * View state that defaults to no stars, an unknown payment and no completion points.
 */
package app.rating

data class RatingViewState(val ratingItem : RatingStars = RatingStars.NO_STARS,
                           val type: PaymentInfo = PaymentInfo.Unknown,
                           val pointsForCompletion : Int? = null)
