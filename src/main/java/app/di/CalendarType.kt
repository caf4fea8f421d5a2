/*
 * Empty subclass of o_2 carrying only the java.util.Calendar type argument.
 */
package app.di

import gh.o_2
import java.util.Calendar

class CalendarType : o_2<Calendar>()
