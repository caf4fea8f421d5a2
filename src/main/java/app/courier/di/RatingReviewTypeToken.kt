/*
 * Pins RiderRatingSubmitter as a generic superclass argument for RatingFeatureFactory's lookup.
 */
package app.courier.di

import app.rider2.RiderRatingSubmitter
import types.TypeReference

class RatingReviewTypeToken : TypeReference<RiderRatingSubmitter>()
