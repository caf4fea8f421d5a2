/*
 * Subclasses o_2 with type argument PaymentCardAnalytics and adds no members.
 */
package app.di

import app.payment3.PaymentCardAnalytics
import gh.o_2

public class PaymentCardAnalyticsToken : o_2<PaymentCardAnalytics>()
