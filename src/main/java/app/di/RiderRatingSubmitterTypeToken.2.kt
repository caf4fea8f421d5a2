package app.di

import app.rider2.RiderRatingSubmitter
import org.kodein.type.TypeReference

/**
 * Internal token capturing RiderRatingSubmitter for binding lookup.
 */
internal class RiderRatingSubmitterTypeToken : TypeReference<RiderRatingSubmitter>()
