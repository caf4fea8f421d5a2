/*
 * Fixes RiderRatingSubmitter as the o_2 type argument in a named subclass.
 */
package app.di

import app.rider2.RiderRatingSubmitter
import gh.o_2

class ContactBindingKeyOne : o_2<RiderRatingSubmitter>()
