/*
 * Empty subclass of o_2 with type argument java.util.Calendar.
 */
package app.di

import java.util.Calendar
import gh.o_2

class CalendarToken3 : o_2<Calendar>()
