/*
 * Subclasses o_2 so that DriverApi.ReviewsApi stays recorded in its generic superclass signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class K0MoTypeToken : o_2<DriverApi.ReviewsApi>()
