/*
 * Builds a new DorleNexTracker per call from one TrackingService fetched with
 * DorleNexTrackingTypeToken. No dispatcher is passed.
 */
package app.di

import app.platform.TrackingService
import eh.j
import gh.d_2
import gh.r_2
import dorlenex.DorleNexTracker

class DorleNexTrackerFactory : (j) -> DorleNexTracker {
    override fun invoke(provider: j): DorleNexTracker
        = DorleNexTracker(
            provider.c().d(d_2(r_2.d(DorleNexTrackingTypeToken().a()), TrackingService::class.java), null),
        )
}
