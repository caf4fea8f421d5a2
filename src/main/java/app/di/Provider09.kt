/*
 * Creates a TimePeriodSource from the scope.c().d value for TimeProvider, paired with
 * PeriodTimeProviderToken's a().
 */
package app.di

import app.platform.TimeProvider
import app.time2.TimePeriodSource
import eh.j
import gh.d_2
import gh.r_2

class Provider09 : Function1<j, Any> {
    override fun invoke(scope: j): Any = TimePeriodSource(
        scope.c().d(d_2(r_2.d(PeriodTimeProviderToken().a()), TimeProvider::class.java), null)
    )
}
