/*
 * Builds a new SectorQueueLeaver on every invoke from the DriverApi.SupportApi resolved through
 * SectorQueueLeaverSupportApiReference.
 */
package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2
import queue.SectorQueueLeaver

class SectorQueueLeaverFactory : Function1<j, SectorQueueLeaver> {

    override fun invoke(scope: j): SectorQueueLeaver {
        return SectorQueueLeaver(
            scope.c().d(d_2(r_2.d(SectorQueueLeaverSupportApiReference().a()), DriverApi.SupportApi::class.java), null)
        )
    }
}
