/*
 * Produces a CardValidator from two container lookups, a TimeProvider keyed through
 * TimeProviderTypeToken2 and a Calendar keyed through CalendarTypeToken. Both are resolved before
 * construction, so a failing lookup leaves no validator built.
 */
package app.di

import cardvalidation.CardValidator
import injection.ProviderScope
import typetokens.TypeKey
import typetokens.TypeReferences
import app.platform.TimeProvider
import java.util.Calendar

internal class SessionWithCalendarProvider : Function1<ProviderScope, CardValidator> {
    override fun invoke(scope: ProviderScope): CardValidator {
        val timeProviderKey = TypeKey(TypeReferences.typeOf(TimeProviderTypeToken2().type()), TimeProvider::class.java)
        val timeProvider = scope.di().instance(timeProviderKey, null)
        val calendarKey = TypeKey(TypeReferences.typeOf(CalendarTypeToken().type()), Calendar::class.java)
        val calendar = scope.di().instance(calendarKey, null)
        return CardValidator(timeProvider = timeProvider, calendar = calendar)
    }
}
