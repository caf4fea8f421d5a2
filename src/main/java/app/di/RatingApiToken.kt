/*
 * Subclasses o_2 with type argument DriverApi.RatingApi and adds no members.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

public class RatingApiToken : o_2<DriverApi.RatingApi>()
