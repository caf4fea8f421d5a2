/*
 * Subclasses o_2 with LoginFailureAnalytics, the same argument GeoTypeToken uses.
 */
package app.di

import usecases.LoginFailureAnalytics
import gh.o_2

class LoginFailureAnalyticsTypeKey : o_2<LoginFailureAnalytics>()
