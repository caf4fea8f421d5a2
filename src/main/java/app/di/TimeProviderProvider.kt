package app.di

import app.platform.TimeProvider
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import java.util.Calendar

/** Creates the app's TimeProvider over a Calendar from the container. */
object TimeProviderProvider : (j) -> TimeProvider {
    override fun invoke(scope: j): TimeProvider =
        time.TimeProvider(scope.c().d(d_2(r_2.d(object : o_2<Calendar>() {}.a()), Calendar::class.java), null))
}
