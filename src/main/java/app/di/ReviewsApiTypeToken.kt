/*
 * Subclasses o_2 with DriverApi.ReviewsApi fixed as its type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ReviewsApiTypeToken : o_2<DriverApi.ReviewsApi>()
