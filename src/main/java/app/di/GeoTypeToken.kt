/*
 * Subclasses o_2 with LoginFailureAnalytics as its fixed type argument.
 */
package app.di

import usecases.LoginFailureAnalytics
import gh.o_2

class GeoTypeToken : o_2<LoginFailureAnalytics>()
