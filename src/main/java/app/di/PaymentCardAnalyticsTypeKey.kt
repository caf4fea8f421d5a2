/*
 * Extends o_2 over PaymentCardAnalytics; all behavior is inherited.
 */
package app.di

import app.payment3.PaymentCardAnalytics
import gh.o_2

class PaymentCardAnalyticsTypeKey : o_2<PaymentCardAnalytics>()
