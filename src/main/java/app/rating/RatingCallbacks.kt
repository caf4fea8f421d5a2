/*
 * Bundles the done handler and a rating handler that takes an Int.
 */
package app.rating

data class RatingCallbacks(val onDoneClick: () -> Unit, val onRatingClick: (Int) -> Unit)
