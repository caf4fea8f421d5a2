/*
 * Empty o_2 subclass with LoginFailureAnalytics as its type argument and no members.
 */
package app.di

import gh.o_2
import usecases.LoginFailureAnalytics

class LoginFailureAnalyticsToken : o_2<LoginFailureAnalytics>()
