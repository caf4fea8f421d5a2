/*
 * Public o_2 subclass fixing app.rider2.RiderRatingSubmitter as its type argument.
 */
package di

import app.rider2.RiderRatingSubmitter
import gh.o_2

class RiderRatingSubmitterTypeToken : o_2<RiderRatingSubmitter>()
