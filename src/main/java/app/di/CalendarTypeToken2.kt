/*
 * Captures Calendar; CalendarClockProvider keys its Calendar lookup with this token.
 */
package app.di

import typetokens.TypeCapture
import java.util.Calendar

internal class CalendarTypeToken2 : TypeCapture<Calendar>()
