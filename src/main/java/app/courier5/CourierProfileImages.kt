/*
 * Holds two card image links, either of which may be null.
 */
package app.courier5

data class CourierProfileImages(
    val cardFrontUrl: String?,
    val cardBackUrl: String?
)
