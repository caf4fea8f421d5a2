/*
 * Returns a fresh Calendar set to the current time and the default time zone, using a Locale built
 * from Locale2.LOCALE_UK's code.
 */
package app.di

import app.domain.Locale2
import org.kodein.di.bindings.NoArgBindingDI
import java.util.Calendar
import java.util.Locale

class CalendarProvider : (NoArgBindingDI<Any>) -> Any? {

    override fun invoke(bindingDi: NoArgBindingDI<Any>): Any? =
        Calendar.getInstance(Locale(Locale2.LOCALE_UK.code))
}
