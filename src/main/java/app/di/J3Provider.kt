/*
 * Supplies LocationReportingUseCase as a (j) -> LocationReportingUseCase function type, so callers
 * can invoke it like a lambda with a scope.
 */
package app.di

import app.platform.LocationSource
import app.usecase2.LocationReportingUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

public class J3Provider : (j) -> LocationReportingUseCase {
    /**
     * Every call runs the constructor, so it returns a new instance each time.
     */
    override fun invoke(scope: j): LocationReportingUseCase {
        // LocationReportingUseCase depends only on LocationSource, resolved with null.
        return LocationReportingUseCase(scope.c().d(d_2(r_2.d(object : o_2<LocationSource>() {}.a()), LocationSource::class.java), null))
    }
}
