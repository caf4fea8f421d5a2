/*
 * Extends o_2 with the fully qualified LoginFailureAnalytics as type argument.
 */
package app.di

import gh.o_2

class OtcLoginFailureAnalyticsType : o_2<usecases.LoginFailureAnalytics>()
