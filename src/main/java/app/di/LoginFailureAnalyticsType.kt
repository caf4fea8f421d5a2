/*
 * Empty subclass of o_2 carrying only the LoginFailureAnalytics type argument.
 */
package app.di

import gh.o_2
import usecases.LoginFailureAnalytics

class LoginFailureAnalyticsType : o_2<LoginFailureAnalytics>()
