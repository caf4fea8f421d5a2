/*
 * Module-internal gh.TypeReference subclass fixing RiderRatingSubmitter as its type argument.
 */
package app.di

import app.rider2.RiderRatingSubmitter
import gh.TypeReference

internal class RiderRatingSubmitterTypeToken : TypeReference<RiderRatingSubmitter>()
