/*
 * Subclass records ReviewsApi as TypeReference's type argument past erasure.
 */
package app.di

import app.driver2.DriverApi.ReviewsApi
import types.TypeReference

class ReviewsApiTypeToken  : TypeReference<ReviewsApi>()
