/*
 * Builds a new PaymentCardAnalytics per invoke from one scope lookup made with
 * TrackingServiceTypeToken and TrackingService.
 */
package app.di

import app.payment3.PaymentCardAnalytics
import app.platform.TrackingService
import eh.j
import gh.d_2
import gh.r_2

class PaymentCardAnalyticsBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        return PaymentCardAnalytics(
            scope.c().d(d_2(r_2.d(TrackingServiceTypeToken().a()), TrackingService::class.java), null)
        )
    }
}
