/*
 * Creates a new ScanCardPresenter per invoke from the main dispatcher and a TrackingService
 * obtained through scope.c().d with TrackingServiceTypeKeyThree.
 */
package app.di

import app.cardscan.ScanCardPresenter
import app.platform.TrackingService
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

class LocationFactory : Lambda<Any>(1), Function1<j, Any> {
    override operator fun invoke(scope: j): Any = ScanCardPresenter(AppModule.getMainDispatcher(scope),
        scope.c().d<TrackingService>(d_2<TrackingService>(r_2.d(TrackingServiceTypeKeyThree().a()), TrackingService::class.java), null))
}
