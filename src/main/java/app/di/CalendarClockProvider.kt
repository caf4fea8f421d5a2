/*
 * Resolves the Calendar bound under the key built from CalendarTypeToken2 and wraps it in a new
 * CalendarClock, passing it as the timeSync argument.
 */
package app.di

import injection.ProviderScope
import typetokens.TypeKey
import typetokens.TypeReferences
import java.util.Calendar
import time.CalendarClock

internal class CalendarClockProvider : Function1<ProviderScope, CalendarClock> {
    override fun invoke(p1: ProviderScope): CalendarClock {
        val scope = p1
        val calendarKey = TypeKey(TypeReferences.typeOf(CalendarTypeToken2().type()), Calendar::class.java)
        val calendar = scope.di().instance(calendarKey, null)
        return CalendarClock(timeSync = calendar as Calendar)
    }
}
