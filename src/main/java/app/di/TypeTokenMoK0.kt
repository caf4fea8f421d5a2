/*
 * Empty o_2 subclass that records DriverApi.ReviewsApi as its reflected superclass type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoK0 : o_2<DriverApi.ReviewsApi>()
