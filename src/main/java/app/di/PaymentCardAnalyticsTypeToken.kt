/*
 * Empty o_2 subclass bound to app.payment3.PaymentCardAnalytics.
 */
package app.di

import app.payment3.PaymentCardAnalytics
import gh.o_2

class PaymentCardAnalyticsTypeToken : o_2<PaymentCardAnalytics>()
